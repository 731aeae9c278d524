#!/usr/bin/env bash
# The Android resource step of the Maven build (there is no Android Gradle plugin here):
# unpacks the classes and res/ of every aar that Maven copied to <target>/aars, runs Debian's aapt1
# over src/main/res and the aars' res into one resources apk, writes R.java for every package that
# needs one (never the committed com.wl.earbuds_one and per.zhou.bluespp R classes), and writes the
# config from which Robolectric reads the manifest and the resources apk.
set -euo pipefail
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p "$T/aar-classes" "$T/aar-res" "$GEN" "$T/test-classes/com/android/tools"

res=()
packages=(com.wl.resource com.wanlang.base)
for aar in $(find -L "$T/aars" -name '*.aar' | sort); do
    d=$T/aar-res/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$aar" 'classes.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/aar-classes"
        # aapt1 knows neither <id name=".."/> nor format= on an android: attr inside a declare-styleable
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
            -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done

# androidx.core names android:attr/lStar (API 31), which the Debian framework-res (API 29) lacks.
L=$T/lstar
if [ ! -f "$L/lstar.apk" ]; then
    mkdir -p "$L/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$L/AndroidManifest.xml"
    echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
        > "$L/res/values/values.xml"
    aapt package -f -x -M "$L/AndroidManifest.xml" -S "$L/res" -I "$FW" -F "$L/lstar.apk"
fi

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$FW" -I "$L/lstar.apk" -J "$GEN" --extra-packages "$extra" -F "$T/resources.apk" 2>&1 \
    | { grep -v '^ResourceType W' >&2 || true; }
# aapt's javadoc makes R.java files of megabytes
find "$GEN" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.wl.one_more
EOF
