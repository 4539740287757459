#!/usr/bin/env bash
# The start: builds the app, then boots it under Robolectric from its manifest (App, then the launcher SplashActivity)
# with the server stand-in behind it, and plays the user actions read from FILE, or from standard input.
# Usage: bash scripts/start.sh [FILE]      (the actions: README, "Start")
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dstart.actions="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" start.StartApp
