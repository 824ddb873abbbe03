#!/usr/bin/env bash
# Links the sources that pom.xml lists (globs under src/main/java; a leading ! leaves one out)
# into target/build-src, the one source root that kotlinc and javac see.
set -euo pipefail
shopt -s globstar nullglob
cd "$(dirname "$0")/.."
out=target/build-src
rm -rf $out; mkdir -p $out
declare -A keep=()
for pat in "$@"; do
  [ -z "${pat// }" ] && continue
  if [[ $pat == !* ]]; then
    for f in src/main/java/${pat#!}; do unset "keep[$f]"; done
  else
    for f in src/main/java/$pat; do [ -f "$f" ] && keep[$f]=1; done
  fi
done
for f in "${!keep[@]}"; do
  rel=${f#src/main/java/}
  mkdir -p "$out/$(dirname "$rel")"
  ln -s "$PWD/$f" "$out/$rel"
done
echo "build-src: ${#keep[@]} files"
