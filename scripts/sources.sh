#!/usr/bin/env bash
# Runs inside `mvn` (generate-sources): target/src gets a link to every .kt/.java file of src/main/java under the
# paths of $1 (sources.in in the pom), except those under the paths of $2 (sources.out). The build compiles target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
SRC=src/main/java
OUT=target/src
rm -rf "$OUT"
mkdir -p "$OUT"
read -ra ins <<< "$(echo ${1:-})"
read -ra outs <<< "$(echo ${2:-})"
for p in "${ins[@]}"; do
  (cd "$SRC" && find "$p" -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's#^\./##'
done | sort -u | while read -r rel; do
  f=$SRC/$rel
  for o in "${outs[@]}"; do
    case "$rel" in "$o"|"$o"/*) continue 2 ;; esac
  done
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$PWD/$f" "$OUT/$rel"
done
echo "sources: $(find "$OUT" -type l | wc -l) files of $SRC in the build"
