#!/usr/bin/env bash
# The OPaf database server: Firebird 3 from Debian's packages. Installs it where missing, starts it
# with fbguard, and creates a fresh PDV database from the schema that ships with the main code and
# the demo rows of stubs/seed.sql (what the OPaf point-of-sale, which is not rebuilt here, would
# have written).
# Usage: bash stubs/firebird.sh [database file]   (default /var/lib/firebird/3.0/data/integradorweb.fdb)
set -euo pipefail

projeto=$(cd "$(dirname "$0")/.." && pwd)
banco=${1:-/var/lib/firebird/3.0/data/integradorweb.fdb}
usuario=SYSDBA
senha=masterkey

if ! command -v isql-fb >/dev/null || [ ! -x /usr/sbin/fbguard ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q firebird3.0-server firebird3.0-utils
fi

# A server that already accepts SYSDBA/masterkey on 127.0.0.1:3050 is reused. Otherwise the server
# that this script started (by the PID it recorded) or the one that the package's install started
# (through the package's own service script) is stopped, the SYSDBA password (random after
# install) is reset through the embedded engine, and the server is started.
. "$projeto/stubs/pid.sh"
pid_servidor=/tmp/integradorweb-firebird.pid
if ! fbsvcmgr 127.0.0.1/3050:service_mgr -user "$usuario" -password "$senha" info_server_version >/dev/null 2>&1; then
    parar_pid "$pid_servidor"
    if [ -d /run/systemd/system ]; then
        systemctl stop firebird3.0 2>/dev/null || true
    elif pid_vivo /var/run/firebird3.0/firebird.pid; then
        /etc/init.d/firebird3.0 stop
    fi
    echo "create or alter user $usuario password '$senha' using plugin Srp; commit; quit;" \
        | isql-fb -q -user "$usuario" /var/lib/firebird/3.0/system/security3.fdb
    rm -f "$pid_servidor"
    # fbguard writes the server's PID; the server stopped normally takes fbguard with it
    su -s /bin/sh firebird -c "/usr/sbin/fbguard -daemon -pidfile $pid_servidor"
fi

for _ in $(seq 1 30); do
    (echo > /dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
done

rm -f "$banco"
mkdir -p "$(dirname "$banco")"
chown firebird:firebird "$(dirname "$banco")" 2>/dev/null || true
{
    echo "create database 'localhost:$banco' user '$usuario' password '$senha' page_size 8192 default character set ISO8859_1;"
    cat "$projeto/src/main/resources/banco/schema.sql" "$projeto/stubs/seed.sql"
    echo "commit;"
} | isql-fb -q -bail -user "$usuario" -password "$senha"
echo "Banco criado: 127.0.0.1/3050:$banco"
