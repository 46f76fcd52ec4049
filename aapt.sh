#!/bin/bash
# Build step run by Maven (exec plugin, generate-sources): unpacks the AARs copied to target/aar, puts
# their classes into target/classes, generates R with Debian's aapt, and writes the resource APK and
# test_config.properties through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --custom-package com.talrera.company --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.talrera.company
PROPS
