#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes) and makes R and the packed resources with aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/res-z $T/generated-sources/r
pkgs=()
zips=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar-x/$n
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      $AAPT2 compile --dir "$d/res" -o "$T/res-z/$n.zip"
    fi
    touch "$d/.done"
  fi
  if [ -f "$T/res-z/$n.zip" ]; then
    zips+=(-R "$T/res-z/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $T/res-z/app.zip
$AAPT2 compile --dir src/main/res -o $T/res-z/app.zip
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r/*
$AAPT2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  "${zips[@]}" -R $T/res-z/app.zip --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "$extra" --no-version-vectors
