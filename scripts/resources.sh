#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths,
# runs Debian's aapt over the app's and the AARs' resources (R sources and the resource apk that
# Robolectric reads) and writes Robolectric's test_config.properties.
set -euo pipefail
T="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"

unpack() { # $1 aar, $2 class output folder
  local name dir
  name=$(basename "$1" .aar); dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ] # 11: the jar has no META-INF
  done
  return 0
}

res=(); pkgs=()
for aar in "$T"/aars/main/*.aar; do
  unpack "$aar" "$T/classes"
  dir="$T/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra" \
  -S src/main/res "${res[@]}" "${assets[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.seldarix.account
PROPS
