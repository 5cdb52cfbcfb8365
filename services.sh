#!/usr/bin/env bash
# Installs what is missing and starts the services the program needs on this machine:
# MariaDB (master database `dynamicwebsite`, user `dynamic`), the FTP server (port 2121) and the
# mail/WhatsApp stand-in (stubs/MessagingStub.java, port 8025). Safe to run twice.
set -e
cd "$(dirname "$0")"
export DEBIAN_FRONTEND=noninteractive
SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO="sudo"
missing=""
command -v mariadbd >/dev/null 2>&1 || [ -x /usr/sbin/mariadbd ] || missing="$missing mariadb-server"
python3 -c 'import pyftpdlib' 2>/dev/null || /usr/bin/python3 -c 'import pyftpdlib' 2>/dev/null || missing="$missing python3-pyftpdlib"
if [ -n "$missing" ]; then
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq $missing >/dev/null
fi

# MariaDB
if ! mariadb-admin ping >/dev/null 2>&1; then
  $SUDO service mariadb start >/dev/null
fi
for i in $(seq 1 30); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
$SUDO mariadb <<SQL
CREATE DATABASE IF NOT EXISTS dynamicwebsite;
CREATE USER IF NOT EXISTS 'dynamic'@'localhost' IDENTIFIED BY 'dynamic';
GRANT ALL PRIVILEGES ON *.* TO 'dynamic'@'localhost';
FLUSH PRIVILEGES;
SQL

listening() { (exec 3<>"/dev/tcp/localhost/$1") 2>/dev/null; }

# FTP server for the uploads (Debian's pyftpdlib), user dynamic/dynamic
FTP_ROOT=${FTP_ROOT:-/var/tmp/dynamicwebsite-ftp}
if ! listening 2121; then
  mkdir -p "$FTP_ROOT"
  setsid nohup /usr/bin/python3 -m pyftpdlib -i 127.0.0.1 -p 2121 -w -d "$FTP_ROOT" -u dynamic -P dynamic \
    >/tmp/dynamicwebsite-ftp.log 2>&1 &
fi

# stand-in for the mail and WhatsApp APIs, writing to stubs/outbox
if ! listening 8025; then
  setsid nohup java stubs/MessagingStub.java 8025 stub-key stubs/outbox >/tmp/dynamicwebsite-stub.log 2>&1 &
fi
for port in 2121 8025; do
  for i in $(seq 1 30); do listening $port && break; sleep 1; done
done
