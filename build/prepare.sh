#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the AARs' classes on the class path, makes R
# with Debian's aapt from the app's and the AARs' resources, tells Robolectric where they are,
# and builds the native-lib stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/native
res=() pkgs=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        # androidx.core's R is committed source, so aapt makes none for it.
        [ "$pkg" != androidx.core ] && pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.alvara.hcgjl
PROPS
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o $t/native/libnative-lib.so stubs/native/native-lib.c
