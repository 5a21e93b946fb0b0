#!/usr/bin/env bash
# Sets up the database of the back end on this machine: installs PostgreSQL from Debian's
# packages when it is missing, starts its cluster, creates the role and database that
# src/main/webapp/WEB-INF/web.xml names (backend/backend on localhost) and loads db/schema.sql.
# Safe to run twice. Run as root.
set -euo pipefail
cd "$(dirname "$0")"

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
ver=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$ver main" || pg_createcluster "$ver" main >/dev/null
pg_ctlcluster "$ver" main status >/dev/null 2>&1 || pg_ctlcluster "$ver" main start

as_postgres() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -tAc "$1"; }
[ "$(as_postgres "select 1 from pg_roles where rolname='backend'")" = 1 ] \
    || as_postgres "create role backend login password 'backend'"
[ "$(as_postgres "select 1 from pg_database where datname='backend'")" = 1 ] \
    || as_postgres "create database backend owner backend"

PGPASSWORD=backend PGOPTIONS="--client-min-messages=warning" psql -q -h localhost -U backend -d backend -v ON_ERROR_STOP=1 -f schema.sql
echo "database backend ready on localhost"
