#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric (its host here) with the backend
# stand-in (stubs/server) on this machine, and a console that stands in for the phone's screen (see
# README). The app's settings (res/values/settings.xml) point it at port 8000 of this machine.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g" | tail -n 1)
[ -d "$repo" ] || repo="$HOME/.m2/repository"
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$repo/org/robolectric/android-all/15-robolectric-14663667-2" \
  -Dstub.data="$PWD/stubs/server/data" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.renralix.console.AppConsole
