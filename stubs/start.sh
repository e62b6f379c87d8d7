#!/usr/bin/env bash
# Stand-in for the app's web server, which is not part of this project: starts MariaDB (if it isn't running),
# loads db/dms.sql afresh, creates the user that the PHP files and javaConnect use, and serves stubs/ with
# PHP's built-in server on 127.0.0.1:8080 in the background. It can be run again.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! mysqladmin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    # the app's SQL names the table both All_BIN and all_Bin
    nohup mysqld_safe --lower-case-table-names=1 > /tmp/dms-mariadb.log 2>&1 &
    for _ in $(seq 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot < db/dms.sql
mysql -uroot -e "CREATE USER IF NOT EXISTS 'dms'@'localhost' IDENTIFIED BY 'dms'; GRANT ALL ON dms.* TO 'dms'@'localhost';"

if ! (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; then
    nohup php -S 127.0.0.1:8080 -t stubs > /tmp/dms-php.log 2>&1 &
    for _ in $(seq 20); do (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break; sleep 0.5; done
fi
