#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs copied to target/aars, puts their classes on the
# main (or test) class path, has Debian's aapt make R and target/resources.ap_ from the app's and the
# libraries' resources, and tells Robolectric where the manifest and resources are.
set -e
cd target
res=""
for kind in main test; do
    out=classes
    if [ $kind = test ]; then out=test-classes; fi
    mkdir -p $out
    for aar in aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=aar/$(basename "$aar" .aar)
        mkdir -p "$dir"
        (cd "$dir" && jar xf "../../$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd $out && jar xf "../$jar"); fi
        done
        if [ $kind = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res="$res -S $dir/res"; fi
    done
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_ \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview:uk.co.chrisjenx.calligraphy:com.bumptech.glide
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$(cd .. && pwd)/src/main/AndroidManifest.xml" "$(pwd)/resources.ap_" > test-classes/com/android/tools/test_config.properties
