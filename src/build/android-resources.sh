#!/usr/bin/env bash
# Run by Maven (pom.xml) in generate-sources, from the project's root: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes where the compiler and Robolectric find them,
# and runs Debian's aapt once over the app's res and every AAR's res. That makes the app's R, the
# libraries' R classes and the resource apk that Robolectric reads (test_config.properties).
set -euo pipefail
target=$1
framework=$2

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

res=(-S src/main/res)
packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        [ "$scope" = main ] && [ -d "$dir/res" ] || continue
        # Debian's aapt (v1) does not take three forms that aapt2 writes in the AARs' values.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
        res+=(-S "$dir/res")
        package=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.recyclerview keeps the R class that the sources hold.
        if [ -s "$dir/R.txt" ] && [ "$package" != androidx.recyclerview ]; then
            packages+=("$package")
        fi
    done
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/app.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=it.dortelio.memoriafutura
EOF
