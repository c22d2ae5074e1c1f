#!/usr/bin/env bash
# Starts, on this machine, what the tests and the program need: Firebird with a fresh PDV database
# (stubs/firebird.sh), the central server stand-in (stubs/integrador_opaf.py) on 127.0.0.1:8090,
# and Xvfb on display :99 for the window. Installs from Debian's packages what is missing.
set -euo pipefail
aqui=$(cd "$(dirname "$0")" && pwd)

bash "$aqui/firebird.sh"

# the stand-in that this script started before, by the PID it kept
. "$aqui/pid.sh"
pid_servidor=/tmp/integrador_opaf.pid
parar_pid "$pid_servidor"
nohup python3 "$aqui/integrador_opaf.py" --porta 8090 >/tmp/integrador_opaf.log 2>&1 &
echo $! > "$pid_servidor"
for _ in $(seq 1 20); do
    (echo > /dev/tcp/127.0.0.1/8090) 2>/dev/null && break
    sleep 0.5
done

if ! command -v Xvfb >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q xvfb
fi
# Xvfb writes its PID into the display's lock file
if ! { [ -s /tmp/.X99-lock ] && kill -0 "$(tr -d ' ' < /tmp/.X99-lock)" 2>/dev/null; }; then
    nohup Xvfb :99 -screen 0 1280x1024x24 >/tmp/xvfb.log 2>&1 &
fi
