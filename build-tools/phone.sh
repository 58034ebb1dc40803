#!/usr/bin/env bash
# Starts the app under Robolectric as a phone would: the Application from the manifest, then the launcher
# activity; then performs the actions given as arguments, printing the screen after each
# (src/test/java/com/avast/android/batterysaver/host/Phone.java lists them). Screenshots go to target/phone/,
# the app's log (logcat) to the output.
#   build-tools/phone.sh 'tap:Accept' 'back' 'power:connected' 'clock:2h'
set -euo pipefail
cd "$(dirname "$0")/.."
actions=$(IFS=';'; echo "$*")
# the phone's own programs the app runs (getprop)
PATH="$PWD/src/test/host:$PATH" exec mvn -B --no-transfer-progress test -Dtest=Phone -Dsurefire.failIfNoSpecifiedTests=false -Dphone.actions="$actions" -Drobolectric.logging=stdout
