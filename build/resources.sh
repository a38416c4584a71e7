#!/bin/bash
# Makes R.java and the resource package from src/main/res and the unpacked AARs,
# puts the AAR classes on the class path and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target
A=$T/aars
mkdir -p $T/classes $T/test-aar-classes $T/generated-sources/r $T/test-classes/com/android/tools
sdirs=()
pkgs=()
for f in $A/*.aar; do
  n=$(basename "$f" .aar)
  d=$A/$n
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  case $n in monitor*|annotation*|tracing*) dest=$T/test-aar-classes ;; *) dest=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $dest
  if [ "$dest" = $T/classes ] && [ "$n" != material ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
    sdirs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.torrelix.fanlight
PROPS
