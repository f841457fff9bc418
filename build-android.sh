#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks every AAR, puts its classes on the
# class paths, links the app's and the AARs' resources with aapt2 (numeric ids kept by
# src/main/stable-ids.txt), writes R.java for the app and each library package, and tells
# Robolectric where the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
PKG=com.welmelio.nohsadonozda
T=target
mkdir -p $T/aar $T/flat $T/classes $T/test-classes $T/generated-sources/r
libflats=(); pkgs=(com.karumi.dexter com.aditya.filebrowser com.example.demo_cloud_tagview)   # packages whose code reads the app's R under their own name
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" "$T/flat/$name.zip"; unzip -q -o "$aar" -d "$dir"
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do     # AAR classes -> class path
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
      done
    fi
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      [ -f "$T/flat/$name.zip" ] || "$AAPT2" compile --dir "$dir/res" -o "$T/flat/$name.zip"
      libflats+=("$T/flat/$name.zip")
    fi
    if [ $scope = main ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -z "$p" ] || [[ " ${pkgs[*]} " == *" $p "* ]] || pkgs+=("$p")
    fi
  done
done
rm -f $T/flat/app.zip                       # the app's own res: always recompiled
"$AAPT2" compile --dir src/main/res -o $T/flat/app.zip
rm -rf $T/generated-sources/r/*
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# libraries as overlays, app res last (it overrides library values)
overlays=(); for f in "${libflats[@]}" $T/flat/app.zip; do overlays+=(-R "$f"); done
"$AAPT2" link -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids src/main/stable-ids.txt --emit-ids $T/emitted-ids.txt \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  "${assets[@]}" -o $T/resources.ap_ "${overlays[@]}"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PKG
P
