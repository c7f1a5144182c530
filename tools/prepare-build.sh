#!/usr/bin/env bash
# Build step run by Maven (generate-sources): takes the AARs that dependency:copy-dependencies put in
# target/aar, puts their classes on the class path (target/classes), compiles our resources with theirs
# through Debian's aapt into R sources and a resource apk for Robolectric, and lays out the sources that
# are in the build: src/main/java less the paths listed in out-of-build.txt.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
# a fresh class folder each build, so that no class of a file now out of the build lingers
rm -rf "$t/classes"
mkdir -p "$t/classes" "$t/aar-x"

# 1. AARs: classes.jar (and libs/*.jar) into target/classes, res/ kept for aapt
extra=com.app.bbs:com.app.core:com.app.course:com.app.message:com.app.mall:com.app.ucapp
res_args=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [ ! -f "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    touch "$x/.done"
  fi
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/*' >/dev/null 2>&1 || true
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_args+=(-S "$x/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    extra=$extra:$pkg
  fi
done

# 2. resources: R for the app, every package the code takes R from and every AAR; the resource apk
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.norrovel.app
PROPS

# 3. the sources in the build
rm -rf "$t/build-src"
cp -rp "$root/src/main/java" "$t/build-src"
if [ -f "$root/out-of-build.txt" ]; then
  (cd "$t/build-src" && sed -e 's#^src/main/java/##' -e '/^\s*$/d' -e '/^#/d' "$root/out-of-build.txt" | tr '\n' '\0' | xargs -0 rm -f)
fi
