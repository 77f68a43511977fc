#!/usr/bin/env bash
# Builds the stand-in server and the plug-in, then starts the stand-in server in ./server (or the folder
# given) with the plug-in jar in its plugins/ folder. It reads console lines from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
build() { log=$(mvn -q -B "$@" 2>&1) || { printf '%s\n' "$log"; exit 1; }; }
build -f stubs/pom.xml install -DskipTests
build package -DskipTests
folder="${1:-server}"
mkdir -p "$folder/plugins"
cp target/SuperMenu.jar "$folder/plugins/"
cd "$folder"
exec java -cp "$OLDPWD/stubs/target/bukkit-standin.jar:$OLDPWD/stubs/target/lib/*" standin.StandInServer
