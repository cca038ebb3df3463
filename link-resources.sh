#!/usr/bin/env bash
# Build step (run by pom.xml): links src/main/res and the AARs' res with Debian's aapt against
# framework-res.apk into target/app.ap_, writes the libraries' R classes to target/generated-sources/r
# and unpacks the AARs' classes onto the class paths (Maven puts no AAR there).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r && mkdir -p aar generated-sources/r classes test-classes
res=(-S ../src/main/res) packages=()
for aar in aars/*.aar test-aars/*.aar; do
  dir=aar/$(basename "$aar" .aar) && unzip -qo "$aar" -d "$dir"
  out=classes && [[ $aar == test-aars/* ]] && out=test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
  [[ $out == test-classes ]] && continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The handwritten src/main/java/com/obmenix/app/R.java stays the app's R class.
rm generated-sources/r/com/obmenix/app/R.java
