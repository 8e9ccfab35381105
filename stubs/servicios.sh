#!/usr/bin/env bash
# Levanta lo que en esta maquina reemplaza a los servidores y programas que el programa usa, y
# luego corre el comando dado (servicios.sh CMD...):
#  - PostgreSQL (el cluster de Debian); crea el rol, la base ixnemex y el esquema si faltan.
#  - Xvfb, si no hay DISPLAY.
#  - el stand-in de los servidores web (stubs/servidor_web.py) en el puerto 80, una sola vez.
#  - stubs/bin primero en el PATH (navegador, gedit, pymol, python2.5, babel, vina) y vina en la
#    ruta fija que usa TabDocking, bajo /home/usuario.
set -e
raiz="$(cd "$(dirname "$0")/.." && pwd)"

version="$(ls /usr/lib/postgresql | sort -V | tail -n 1)"
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main start >/dev/null 2>&1 || pg_ctlcluster "$version" main status >/dev/null
como_postgres() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"; }
if [ -z "$(como_postgres "-c \"select 1 from pg_roles where rolname = 'ixnemex'\"")" ]; then
    como_postgres "-c \"create role ixnemex login password 'ixnemex'\""
fi
if [ -z "$(como_postgres "-c \"select 1 from pg_database where datname = 'ixnemex'\"")" ]; then
    como_postgres "-c \"create database ixnemex owner ixnemex\""
fi
PGPASSWORD=ixnemex PGOPTIONS="-c client_min_messages=warning" psql -v ON_ERROR_STOP=1 -q -h localhost -U ixnemex -d ixnemex -f "$raiz/src/main/resources/sql/esquema.sql"

if [ -z "${DISPLAY:-}" ]; then
    export DISPLAY=:99
    # un Xvfb vivo tiene su pid en el candado; uno que termino deja el candado y el socket
    if ! { [ -f /tmp/.X99-lock ] && kill -0 "$(tr -d ' ' < /tmp/.X99-lock)" 2>/dev/null; }; then
        rm -f /tmp/.X99-lock /tmp/.X11-unix/X99
        Xvfb :99 -screen 0 1280x1024x24 -nolisten tcp >/dev/null 2>&1 &
        for i in $(seq 50); do [ -e /tmp/.X11-unix/X99 ] && break; sleep 0.1; done
    fi
fi

if ! (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null; then
    python3 "$raiz/stubs/servidor_web.py" >/dev/null 2>&1 &
    for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null && break; sleep 0.1; done
fi

export PATH="$raiz/stubs/bin:$PATH"
vina=/home/usuario/tesis/usuario/tesis/docking/autodock/autodockVina/bin/vina
mkdir -p "$(dirname "$vina")"
ln -sf "$raiz/stubs/bin/vina" "$vina"

cd "$raiz"
"$@"
