#!/usr/bin/env bash
# Runs inside `mvn` (generate-sources): copies src/main/java and the stand-ins in stubs/android
# (README, section Stand-ins) to target/src, leaving out the files that the pom's
# <excluded.sources> names (paths under those roots, shell globs, one per line).
set -euo pipefail
rm -rf target/src; mkdir -p target; cp -r src/main/java target/src; cp -r stubs/android/. target/src/
cd target/src
shopt -s globstar nullglob
for pattern in ${1:-}; do
  for f in $pattern; do rm -rf "$f"; done
done
