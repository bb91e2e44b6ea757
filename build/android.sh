#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun at generate-sources, from the project root):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class paths, makes R for the app and every library with aapt, and tells Robolectric where the
# manifest and the resources apk are. Also makes target/shop.p12, the key store of the shop server
# stand-in (stubs/ShopServer.java), which the tests' JVM trusts.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
for scope in compile test; do
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    for a in "$t/aars/$scope"/*.aar; do
        [ -e "$a" ] || continue
        d=$t/aar/$(basename "$a" .aar)
        unzip -qo "$a" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
        done
        if [ $scope = compile ]; then
            [ -d "$d/res" ] && res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/resources.apk" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.callemex.jab.jabretail
PROPS
[ -f "$t/shop.p12" ] || keytool -genkeypair -alias shop.example -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=shop.example -ext SAN=dns:shop.example -storetype PKCS12 -keystore "$t/shop.p12" \
    -storepass shopstub -keypass shopstub
