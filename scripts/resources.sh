#!/bin/sh
# Unpacks the AARs that Maven copied into target/aars (their classes onto the class paths) and runs
# Debian's aapt over src/main/res and the AARs' res folders: R classes and the resource apk Robolectric loads.
set -e
T=target
mkdir -p $T/classes $T/test-libs $T/generated-sources/r $T/aars/x
unpack() { # aar, classes dir
  d=$T/aars/x/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x "META-INF/*" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x "META-INF/*" 2>/dev/null || true; done
  fi
  true
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do unpack "$a" $T/test-libs; done
res="-S src/main/res"
pkgs="com.x.mvp:com.futuremind.recyclerviewfastscroll"
for a in $T/aars/*.aar; do
  d=$T/aars/x/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$pkgs" -F $T/resources.ap_
