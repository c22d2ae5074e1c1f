# Sourced by the stub scripts: a process whose PID a file records.
# pid_vivo ARQUIVO: true while the process recorded in ARQUIVO runs.
pid_vivo() { [ -s "$1" ] && kill -0 "$(cat "$1")" 2>/dev/null; }

# parar_pid ARQUIVO: stops that process, if it runs, by its PID, and waits until it has ended.
parar_pid() {
    pid_vivo "$1" || return 0
    local pid
    pid=$(cat "$1")
    kill "$pid"
    while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
}
