#!/bin/sh
# Unpacks the AARs' classes into target/classes, links their res/ with the app's in one aapt call (this makes R),
# and writes Robolectric's test_config.properties with this clone's absolute paths.
set -e
cd "$(dirname "$0")"
rm -rf target/aar && mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
S=""; P=""
for f in target/aars/*.aar; do
  n=$(basename "$f" .aar); d=target/aar/$n; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true)
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(pwd)/target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.tools.animation.batterycharging.chargingeffect
EOT
