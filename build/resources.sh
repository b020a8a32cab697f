#!/usr/bin/env bash
# Run by the Maven build (generate-sources) after the AARs are copied under target/aar: unpacks
# them, puts each AAR's classes on the class path (target/classes), links the app's res with every AAR's
# res through Debian's aapt (R classes in target/generated-sources/r, target/resources.ap_), and
# writes the config that Robolectric reads to find them.
set -euo pipefail
target=$PWD/target
rm -rf "$target/assets" "$target/generated-sources/r"
for aar in $(find "$target/aar" -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
mkdir -p "$target/classes" "$target/assets" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
cp -r src/main/assets/. "$target/assets/"
res=() packages=()
for manifest in $(find "$target/aar" -name AndroidManifest.xml | sort); do
  aar=$(dirname "$manifest")
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$target/assets/"
  # androidx.core and androidx.coordinatorlayout define the same attributes as support 28.
  case "$aar" in */androidx/core/*|*/androidx/coordinatorlayout/*) continue;; esac
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -A "$target/assets" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
EOF
