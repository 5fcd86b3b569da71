#!/usr/bin/env bash
# Called by exec-maven-plugin (phase generate-sources) after maven-dependency-plugin copied the AARs.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = app package
# 1. explodes every AAR, puts classes.jar (+ libs/*.jar) into target/classes (test-only AARs -> target/test-classes)
# 2. patches AAR res for Debian's aapt v1 and runs aapt -> R.java (app + every library package) and target/app.ap_
# 3. writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXP=$T/aars/exploded; GEN=$T/generated-sources/aapt; APK=$T/app.ap_
rm -rf "$EXP" "$GEN"; mkdir -p "$EXP" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/tmp"

explode() { # <aar> <classes dir>; prints the exploded dir
  local d="$EXP/$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  echo "$d"
}

res_args=(); pkgs=()
for aar in "$T"/aars/main/*.aar; do
  d=$(explode "$aar" "$T/classes")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 (Android 10) vs resources built by AGP/aapt2:
  #  - <id name="x"/> is unknown to aapt v1            -> <item type="id" name="x"/>
  #  - <attr format=".." name="android:x"/> in styleables -> "already defined"; drop the format
  #  - forward references "@id/x" in layouts/xml        -> "@+id/x"
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d/res")
done
# test-scoped AARs (androidx.test:monitor etc. from robolectric): classes only, into test-classes
for aar in "$T"/aars/test/*.aar; do
  [ -e "$T/aars/main/$(basename "$aar")" ] || explode "$aar" "$T/test-classes" >/dev/null
done

extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x "$APP_PKG" | sort -u | paste -s -d:)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
android_merged_assets=$BASE/src/main/assets
EOF
echo "android-res.sh: $(ls "$T"/aars/main/*.aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java, $APK"
