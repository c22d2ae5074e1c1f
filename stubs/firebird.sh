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

# No systemd here: the server is stopped if it runs, the SYSDBA password (random after install)
# is reset through the embedded engine, then the server is started.
pkill -x fbguard 2>/dev/null || true
pkill -x firebird 2>/dev/null || true
while pgrep -x firebird >/dev/null; do sleep 0.5; done
echo "create or alter user $usuario password '$senha' using plugin Srp; commit; quit;" \
    | isql-fb -q -user "$usuario" /var/lib/firebird/3.0/system/security3.fdb
su -s /bin/sh firebird -c "/usr/sbin/fbguard -daemon"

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
