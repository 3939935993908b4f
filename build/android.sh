#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for here: each AAR's classes go into
# target/classes (as a dex merge would), aapt makes R for the app and for each library package plus
# the resource apk, and Robolectric is told where the manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/android-test/com/android/tools"
res=(-S src/main/res)
pkgs=()
for a in "$t"/test-aars/*.aar; do unzip -qo "$a" classes.jar -d "${a%.aar}"; done
for a in "$t"/aars/*.aar; do
    aar=${a%.aar}
    unzip -qo "$a" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$t/classes"
    [ -n "$(ls -A "$aar/res" 2>/dev/null)" ] && res+=(-S "$aar/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/android-test/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.melvara.vehicle.ownerinfo
EOF
