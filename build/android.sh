#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that the dependency plugin
# copied into target/aars, puts their classes on the class path (target/classes), makes R with
# Debian's aapt from src/main/res and the AARs' res, and writes the resource config that
# Robolectric reads from the test class path. Argument: the build folder (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=${1:-$root/target}
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=(com.lzy.imagepicker com.bigkoo.pickerview)
for aar in "$t"/aars/*.aar; do
  d=${aar%.aar}/
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  # Debian's aapt reads ids only in the older <item type="id"> form
  v="$d/res/values/values.xml"
  if [ -f "$v" ] && grep -q '<id name=' "$v"; then sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$v"; fi
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && (cd "$t/classes" && unzip -qo "$jar")
  done
  rm -rf "$t/classes/META-INF"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.quavovel.com.studentapp
PROPS
