#!/bin/bash
# start.sh: (re)creates the local PostgreSQL+PostGIS db, starts parse-server on 127.0.0.1:1337 and loads sample.json
set -e
cd "$(dirname "$0")"
DB=livewallpapers; DBUSER=livewallpapers; DBPASS=livewallpapers-db
export PARSE_MASTER_KEY=livewallpapers-master-key-local
export PARSE_DATABASE_URI="postgres://$DBUSER:$DBPASS@127.0.0.1:5432/$DB"
export PARSE_SERVER_LOGS_FOLDER=null  # no ./logs folder; output goes to $LOG
PIDFILE=/tmp/livewallpapers-parse.pid; LOG=/tmp/livewallpapers-parse.log
if [ ! -x /usr/lib/postgresql/15/bin/postgres ] || [ ! -f /usr/share/postgresql/15/extension/postgis.control ]; then
  apt-get update && apt-get install -y postgresql-15 postgresql-15-postgis-3
fi
pg_lsclusters -h | grep -q '^15 *main' || pg_createcluster 15 main
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
  kill "$(cat "$PIDFILE")"; while kill -0 "$(cat "$PIDFILE")" 2>/dev/null; do sleep 0.2; done
fi
curl -s -o /dev/null http://127.0.0.1:1337/ && { echo "port 1337 is taken by another process"; exit 1; }
export PGOPTIONS='-c client_min_messages=warning'
psql() { su postgres -c "psql -q -v ON_ERROR_STOP=1 $*"; }
psql "-c \"DROP DATABASE IF EXISTS $DB WITH (FORCE)\""
psql "-c \"DROP ROLE IF EXISTS $DBUSER\""
psql "-c \"CREATE ROLE $DBUSER LOGIN PASSWORD '$DBPASS'\""
psql "-c \"CREATE DATABASE $DB OWNER $DBUSER\""
psql "-d $DB -c \"CREATE EXTENSION postgis\""
npm ci --no-audit --no-fund --loglevel=error
nohup node server.js >"$LOG" 2>&1 & echo $! >"$PIDFILE"
for i in $(seq 60); do curl -sf http://127.0.0.1:1337/parse/health >/dev/null && break; sleep 1; done
curl -sf http://127.0.0.1:1337/parse/health >/dev/null || { echo "parse-server did not start, see $LOG"; exit 1; }
node -e '
const s = require("./sample.json");
(async () => { for (const [cls, rows] of Object.entries(s)) for (const row of rows) {
  const r = await fetch("http://127.0.0.1:1337/parse/classes/" + cls, { method: "POST", body: JSON.stringify(row),
    headers: { "X-Parse-Application-Id": "livewallpapers", "X-Parse-Master-Key": process.env.PARSE_MASTER_KEY, "Content-Type": "application/json" } });
  if (!r.ok) throw new Error(cls + " " + r.status + " " + await r.text());
} console.log("sample loaded; parse-server pid " + require("fs").readFileSync("'$PIDFILE'", "utf8").trim() + ", log '$LOG'"); })().catch(e => { console.error(e); process.exit(1); });'
