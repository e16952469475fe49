#!/usr/bin/env bash
# Starts the stand-ins this service needs on this machine; safe to run again.
# MariaDB (Debian's package) holds the service's tables; cloudstack/ is the CloudStack API
# stand-in; kvm/ is the KVM host stand-in (a second sshd plus virsh on libvirt's test driver).
set -euo pipefail
cd "$(dirname "$0")/.."

packages="mariadb-server openssh-server libvirt-clients"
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
mysql -uroot proxy < stubs/seed.sql

# CloudStack API stand-in on 127.0.0.1:8096
if ! (exec 3<>/dev/tcp/127.0.0.1/8096) 2>/dev/null; then
    setsid nohup python3 stubs/cloudstack/server.py 8096 >/tmp/proxy-cloudstack.log 2>&1 &
fi

# KVM host stand-in: user kvmstub, sshd on 127.0.0.1:2222
id kvmstub >/dev/null 2>&1 || useradd -m -s /bin/sh kvmstub
echo 'kvmstub:kvmstub-pass' | chpasswd
run_dir=/var/lib/proxy-kvm
mkdir -p "$run_dir" /run/sshd
[ -f "$run_dir/ssh_host_rsa_key" ] || ssh-keygen -q -t rsa -b 3072 -N '' -f "$run_dir/ssh_host_rsa_key"
sed -e "s#@KVM_DIR@#$PWD/stubs/kvm#" -e "s#@RUN_DIR@#$run_dir#" stubs/kvm/sshd_config > "$run_dir/sshd_config"
if ! { [ -f "$run_dir/sshd.pid" ] && kill -0 "$(cat "$run_dir/sshd.pid")" 2>/dev/null; }; then
    /usr/sbin/sshd -f "$run_dir/sshd_config"
fi

# noVNC token file that the service writes
mkdir -p /data/noVNC
touch /data/noVNC/token.conf
