#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies laid in
# target/aars, puts their classes on the class path (target/classes, or target/test-classes for
# test AARs), and has Debian's aapt make R for the app and every AAR package from their res.
# Arguments: target dir, generated R dir, framework-res.apk.
set -e
t=$1; gen=$2; framework=$3
for a in $(find "$t/aars" -name '*.aar'); do
  [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
unpack() {
  out=$1; mkdir -p "$out"
  for j in $(find "$2" -path '*/libs/*.jar' -o -name classes.jar); do
    unzip -qo "$j" -d "$out" -x 'META-INF/*'
  done
}
unpack "$t/classes" "$t/aars/main"
[ ! -d "$t/aars/test" ] || unpack "$t/test-classes" "$t/aars/test"
res=(-S src/main/res); pkgs=
for m in $(find "$t/aars/main" -name AndroidManifest.xml); do
  d=$(dirname "$m")
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${res[@]}" -A src/main/assets --extra-packages "${pkgs#:}" -J "$gen" \
  -F "$t/resources.ap_"
