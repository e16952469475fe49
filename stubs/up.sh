#!/usr/bin/env bash
# Starts the stand-ins this service needs on this machine; safe to run again.
# MariaDB (Debian's package) holds the service's tables.
set -euo pipefail
cd "$(dirname "$0")/.."

packages="mariadb-server"
missing=""
for p in $packages; do dpkg -s "$p" >/dev/null 2>&1 || missing="$missing $p"; done
if [ -n "$missing" ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y $missing
fi

# MariaDB
if ! mysqladmin ping --silent >/dev/null 2>&1; then
    service mariadb start
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS proxy CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'proxy'@'localhost' IDENTIFIED BY 'proxy';
CREATE USER IF NOT EXISTS 'proxy'@'127.0.0.1' IDENTIFIED BY 'proxy';
GRANT ALL ON proxy.* TO 'proxy'@'localhost';
GRANT ALL ON proxy.* TO 'proxy'@'127.0.0.1';
SQL
mysql -uroot proxy < src/main/resources/schema.sql
