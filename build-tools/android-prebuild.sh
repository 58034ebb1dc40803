#!/usr/bin/env bash
# Android pre-build step for a plain Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR listed by dependency:build-classpath (in Maven's order) into $ANDROID_WORK,
#     merges its classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt into one resource apk and
#     R.java for the app package and, via --extra-packages, for every library package;
#  3. writes com/android/tools/test_config.properties so that Robolectric (binary resources mode)
#     finds the resource apk and the manifest;
#  4. links every file of src/main/java that the pom's <excludes> (the left-out list) does not name
#     into $SOURCES_DIR, the source root that kotlinc and javac compile, so that neither of them
#     reads a left-out file, not even through -sourcepath.
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}"
CLASSES_DIR=${CLASSES_DIR:-$BUILD_DIR/classes}
TEST_CLASSES_DIR=${TEST_CLASSES_DIR:-$BUILD_DIR/test-classes}
ANDROID_WORK=${ANDROID_WORK:-$BUILD_DIR/android}
GEN_DIR=${GEN_DIR:-$BUILD_DIR/generated-sources/r}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APK=$ANDROID_WORK/resources.ap_

bash "$(dirname "$0")/ensure-android-tools.sh"

SOURCES_DIR=${SOURCES_DIR:-$BUILD_DIR/sources}
python3 - "$BASEDIR" "$SOURCES_DIR" <<'PY'
import os, re, shutil, sys
base, out = sys.argv[1:]
left_out = set(re.findall(r'<exclude>(.*?)</exclude>', open(os.path.join(base, 'pom.xml')).read()))
shutil.rmtree(out, ignore_errors=True)
src, n = os.path.join(base, 'src/main/java'), 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if f.endswith(('.java', '.kt')) and rel not in left_out:
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(src, rel), os.path.join(out, rel))
            n += 1
print('android-prebuild: %d sources linked into %s, %d left out' % (n, out, len(left_out)))
PY

manifest_package() { # the package="..." attribute of a (text) AndroidManifest.xml
  tr '\n' ' ' < "$1" | grep -o 'package="[^"]*"' | head -n 1 | cut -d'"' -f2
}

# unpack <list file> <subdir> <classes dir>
unpack() {
  local list=$1 sub=$2 classes=$3 i=0 aar dir jar
  local -a aars=()
  [ -s "$list" ] && IFS=: read -r -a aars < "$list" || true
  rm -rf "${ANDROID_WORK:?}/$sub"
  mkdir -p "$ANDROID_WORK/$sub" "$classes"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    dir=$ANDROID_WORK/$sub/$(printf '%03d' "$i")-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
  echo "android-prebuild: $i $sub AARs unpacked into $classes"
}

unpack "$ANDROID_WORK/aars-main.txt" aar-main "$CLASSES_DIR"
unpack "$ANDROID_WORK/aars-test.txt" aar-test "$TEST_CLASSES_DIR"

# aapt: the first -S wins, so the app's res/ comes first, then the libraries in Maven's order.
# An R class is generated for every library whose R.txt is not empty (its classes.jar reads
# R fields of its own package at run time); libraries without R.txt but with res/ get one too.
app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S "$RES_DIR")
extra=()
for dir in "$ANDROID_WORK"/aar-main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] || { [ ! -f "$dir/R.txt" ] && [ -d "$dir/res" ]; }; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [[ " ${extra[*]} " != *" $pkg "* ]]; then
      extra+=("$pkg")
    fi
  fi
done
# the app's own library packages that read an R of their own (APP_R_PACKAGES, colon-separated, from the pom)
IFS=: read -r -a own <<< "${APP_R_PACKAGES:-}"
extra+=("${own[@]}")
extra_packages=$(IFS=:; echo "${extra[*]}")
asset_args=()
[ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")

# aapt links against framework-res.apk of API 29: android:* attributes it does not know (e.g.
# enableOnBackInvokedCallback, API 33) are dropped from the copy of the manifest that aapt reads.
# Robolectric still reads the original manifest.
aapt_manifest=$ANDROID_WORK/aapt-manifest/AndroidManifest.xml
mkdir -p "$(dirname "$aapt_manifest")"
cp "$MANIFEST" "$aapt_manifest"
known_attrs=$(aapt dump resources "$FRAMEWORK_RES" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u)
for attr in $(grep -o 'android:[A-Za-z0-9_]*=' "$MANIFEST" | sed 's/^android://; s/=$//' | sort -u); do
  if ! grep -qx "$attr" <<< "$known_attrs"; then
    echo "android-prebuild: aapt's manifest copy drops android:$attr (not in framework-res API 29)"
    sed -i -E "s/[[:space:]]*android:$attr=\"[^\"]*\"//g" "$aapt_manifest"
  fi
done

rm -rf "$GEN_DIR" && mkdir -p "$GEN_DIR"
rm -f "$APK"
aapt_cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$aapt_manifest" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}"
  --extra-packages "$extra_packages" -J "$GEN_DIR" -F "$APK")
echo "android-prebuild: ${aapt_cmd[*]}"
"${aapt_cmd[@]}"

# Robolectric reads this from the test class path (RobolectricTestRunner -> DefaultManifestFactory).
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS
echo "android-prebuild: R for $app_pkg + ${#extra[@]} library packages, resources in $APK"
