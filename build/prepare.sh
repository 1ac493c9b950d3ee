#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs' classes onto the class path, the pull-to-refresh
# apklib's sources and res, and makes R for the app, its UI library and every library package with aapt.
set -euo pipefail
target=target
aars=$target/aar
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(-S src/main/res)
packages=com.obsatia.mylibrary:com.handmark.pulltorefresh.library
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done
ptr=$target/pulltorefresh
if [ ! -d "$ptr" ]; then
  mkdir -p "$ptr"
  unzip -q -o "$aars"/com.github.chrisbanes.pulltorefresh.library-*.apklib -d "$ptr"
fi
res_args+=(-S "$ptr/res")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/app.ap_"
base=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$base/$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
