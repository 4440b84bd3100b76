#!/bin/bash
# Unpacks the support AARs that copy-dependencies left in target/aars (classes onto the class
# path, res/ to aapt) and makes R.java and the resource apk from src/main with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x
RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../../../$aar")
  # androidx.test comes with Robolectric and belongs to the tests alone
  case $name in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$dir/classes.jar" ] && (cd $out && jar xf "../../$dir/classes.jar")
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  fi
done
rm -rf $T/classes/META-INF
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay ${EXTRA:+--extra-packages $EXTRA} \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${RES[@]}" -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_
