#!/usr/bin/env bash
# Lays the compiled source tree: target/src holds a link to every file of src/main/java (and
# stubs/src/main/java) but those on the pom's exclude list (paths or shell patterns relative to
# those folders, one a line). kotlinc and javac both compile target/src, so the one list serves both.
# usage: sources.sh <basedir> <target> <exclude list>
set -euo pipefail
base=$1 build=$2 list=$3
out=$build/src
rm -rf "$out"; mkdir -p "$out"
mapfile -t pats < <(printf '%s\n' "$list" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//' | grep -v '^$' || true)
for dir in "$base/src/main/java" "$base/stubs/src/main/java"; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    for p in "${pats[@]}"; do
      # shellcheck disable=SC2053
      [[ $f == $p || $f == $p/* ]] && continue 2
    done
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$dir/$f" "$out/$f"
  done
done
echo "sources: $(find "$out" -type l | wc -l) files in the build, ${#pats[@]} exclude entries"
