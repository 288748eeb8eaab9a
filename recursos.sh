#!/bin/sh
# Makes R (target/generated-sources/r) and the resource APK (target/res.ap_) with Debian's aapt,
# from src/main/res and the res of each AAR; the AARs' classes go to target/classes.
set -e
T=target
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=""
PAQ=""
for a in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    rm -rf "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 only knows the long form of id items.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
        RES="$RES -S $d/res"
        PAQ="$PAQ:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    --extra-packages "${PAQ#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/res.ap_
