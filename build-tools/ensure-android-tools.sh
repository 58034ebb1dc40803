#!/usr/bin/env bash
# Installs the Debian packages the Android pre-build step needs, if they are missing:
#   aapt                  - Android Asset Packaging Tool (aapt1) that compiles res/ and generates R.java
#   android-framework-res - framework-res.apk (API 29) that aapt links against with -I
#   unzip                 - unpacks the AARs and their classes.jar
set -euo pipefail
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f "$FRAMEWORK_RES" ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
[ ${#need[@]} -eq 0 ] && exit 0
if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
  echo "ensure-android-tools: installing ${need[*]}" >&2
  apt-get update -q >&2
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}" >&2
  command -v aapt >/dev/null 2>&1 && [ -f "$FRAMEWORK_RES" ] && command -v unzip >/dev/null 2>&1 || {
    echo "ensure-android-tools: still missing after apt-get install" >&2; exit 1; }
else
  echo "ensure-android-tools: missing ${need[*]}; run: sudo apt-get install -y ${need[*]}" >&2
  exit 1
fi
