#!/usr/bin/env bash
# Makes R (the app's and each AAR's package) and the resource APK with Debian's aapt, puts the AARs'
# classes on the class path, and tells Robolectric where the manifest and resources are.
# Run by Maven at generate-sources: build-r.sh <target dir>
set -euo pipefail
t=$(mkdir -p "$1" && cd "$1" && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aar/*.aar; do n=$(basename "$a" .aar); rm -rf "$t/aar/$n"; unzip -qo "$a" -d "$t/aar/$n"; done
for d in "$t"/aar/*/; do
  case "$d" in
    */monitor/|*/espresso-idling-resource/) (cd "$t/test-classes" && unzip -qo "${d}classes.jar") ;;
    *) [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "${d}classes.jar")
       # this aapt reads <id name=".."/> only in its older form, <item type="id" name=".."/>
       if [ -d "$d/res" ]; then sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d"res/values*/*.xml; res+=(-S "$d/res"); fi
       pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)") ;;
  esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$fw" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.prilatec.linkgame
P
