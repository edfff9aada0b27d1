#!/usr/bin/env bash
# Writes an aapt2 --stable-ids file from checked-in R sources; prints their packages, one a line.
# usage: stable-ids.sh OUT APP_PACKAGE JAVA_DIR RES_DIR...
# Reads JAVA_DIR/**/R.java (a nested class per type) and R$<type>.java (one class per type), decimal
# or 0x literals; skips styleable. All ids go under APP_PACKAGE (the app has one resource table).
# Java turned '.' into '_': style names get their dots back from <style name="..."> in the RES_DIRs.
set -euo pipefail
out=$1 app=$2 java=$3; shift 3
find "$@" -path '*/values*/*.xml' -exec grep -hoE '<style[^>]*\sname="[^"]*"' {} + | sed 's/.*name="//; s/"$//' \
  > "$out.styles" || true
: > "$out"
find "$java" \( -name R.java -o -name 'R$*.java' \) -print0 | sort -z | xargs -0 -r sed 's/[{;}]/&\n/g' |
awk -v app="$app" -v out="$out" -v styles="$out.styles" '
  BEGIN { while ((getline s < styles) > 0) { k = s; gsub(/\./, "_", k); dot[k] = s } }
  /^[ \t]*package[ \t]/ { sub(/^[ \t]*package[ \t]+/, ""); sub(/[ \t]*;.*/, ""); print; typ = ""; next }
  /class[ \t]+[A-Za-z0-9_$]+[ \t]*\{/ { sub(/[ \t]*\{.*/, ""); sub(/.*[ \t$]/, ""); typ = $0; next }
  typ != "R" && typ != "styleable" && /int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*[0-9]/ {
    sub(/.*[ \t]int[ \t]+/, ""); sub(/[ \t]*;.*/, ""); split($0, a, /[ \t]*=[ \t]*/)
    v = tolower(a[2]); if (v !~ /^0x/) v = sprintf("0x%08x", v)
    k = app ":" typ "/" (typ == "style" && (a[1] in dot) ? dot[a[1]] : a[1])
    if ((k in id && id[k] != v) || (v in by && by[v] != k)) {   # aapt2 would fail, or take the last
      print "stable-ids: skipped " k " = " v " (conflict)" > "/dev/stderr"; next }
    if (!(k in id)) print k " = " v > out
    id[k] = v; by[v] = k
  }' | sort -u
rm -f "$out.styles"
