#!/usr/bin/env bash
# Unpacks the AARs in target/aar, puts their classes in target/classes and makes R with aapt.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
pkgs=()
for aar in target/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/res.apk
