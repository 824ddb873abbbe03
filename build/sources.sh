#!/usr/bin/env bash
# Links the sources that pom.xml lists (globs under src/main/java and stubs/libs; a leading !
# leaves one out) into target/build-src, the one source root that kotlinc and javac see.
set -euo pipefail
shopt -s globstar nullglob
cd "$(dirname "$0")/.."
out=target/build-src
rm -rf $out; mkdir -p $out
declare -A keep=()
for pat in "$@"; do
  [ -z "${pat// }" ] && continue
  for root in src/main/java stubs/libs; do
    if [[ $pat == !* ]]; then
      for f in $root/${pat#!}; do unset "keep[$f]"; done
    else
      for f in $root/$pat; do [ -f "$f" ] && keep[$f]=1; done
    fi
  done
done
for f in "${!keep[@]}"; do
  rel=${f#src/main/java/}; rel=${rel#stubs/libs/}
  mkdir -p "$out/$(dirname "$rel")"
  ln -s "$PWD/$f" "$out/$rel"
done
echo "build-src: ${#keep[@]} files"
