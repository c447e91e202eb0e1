#!/bin/bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the aars to target/aar-files).
#  - unzips each aar to target/aars/<artifactId>-<version>/
#  - copies each aar's classes.jar (and libs/*.jar) into target/classes  -> on compile + test classpath
#  - runs Debian's aapt over app res + every aar's res -> R.java (app + library packages) and resources.ap_
#  - copies test-scoped aars' classes.jar into target/test-classes
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE="$1"; T="$2"
APP_PKG=com.cydetra.todayDating
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAPT=$(command -v aapt || true)
if [ -z "$AAPT" ] || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt.sh: need Debian aapt + framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
GEN="$T/generated-sources/aapt"; TCFG="$T/generated-test-resources/aapt/com/android/tools"
rm -rf "$GEN"; mkdir -p "$GEN" "$TCFG" "$T/classes" "$T/assets"

RES=(-S "$BASE/src/main/res")        # first -S wins on duplicates: app before libraries
PKGS=()
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes"; done
  # res/ of the aar is merged; an R class is generated for every aar whose R.txt is non-empty
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# test-scoped aars (Robolectric's androidx.test monitor etc.): classes only, into target/test-classes
mkdir -p "$T/test-classes"
for aar in "$T"/aar-files-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$T/tmp-classes.jar" && unzip -qqo "$T/tmp-classes.jar" -d "$T/test-classes"
  rm -f "$T/tmp-classes.jar"
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
EXTRA=$(IFS=:; echo "${PKGS[*]}")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES[@]}" \
  -A "$T/assets" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"

cat > "$TCFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
