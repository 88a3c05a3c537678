#!/usr/bin/env bash
# Runs inside `mvn` (generate-sources): copies src/main/java to target/src, leaving out the files
# that the pom's <excluded.sources> names (paths under src/main/java, shell globs, one per line).
set -euo pipefail
rm -rf target/src; mkdir -p target; cp -r src/main/java target/src
cd target/src
shopt -s globstar nullglob
for pattern in ${1:-}; do
  for f in $pattern; do rm -rf "$f"; done
done
# Stand-ins for outside code that can't be had (README, section Stand-ins) are built with the app.
cd ../.. && cp -r stubs/android/. target/src/
