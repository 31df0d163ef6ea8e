#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), runs Debian's aapt
# to make R for the app and every library package plus the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() {   # list file, class output folder
    tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        dir=$T/aar/$(basename "$aar" .aar)
        if [ ! -f "$dir/.done" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir" >/dev/null
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || true; fi
            done
            touch "$dir/.done"
        fi
        echo "$dir"
    done
}

{ unpack $T/aar-runtime.txt $T/classes; unpack $T/aar-test.txt $T/test-classes; } | awk '!seen[$0]++' > $T/aar-dirs.txt

res_args=(-S src/main/res)
packages=()
while read -r dir; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done < $T/aar-dirs.txt
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "${MANIFEST:-src/main/AndroidManifest.xml}" "${res_args[@]}" -I $FRAMEWORK \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
