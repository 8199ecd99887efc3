#!/usr/bin/env bash
# Build step (Maven's generate-sources): puts each unpacked AAR's classes on the class paths,
# makes R and the resource APK with Debian's aapt, writes Robolectric's test_config.properties
# and the stand-in server's self-signed certificate.  Usage: resources.sh <build directory>
set -euo pipefail
out="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
gen="$out/generated-sources/r"
mkdir -p "$gen" "$out/aars" "$out/classes" "$out/test-classes/com/android/tools"

for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

res=(-S "$root/src/main/res")
pkgs="me.quaritix.crifam"
for d in "$out"/aars/*/; do
  name=$(basename "$d")
  case "$name" in monitor-*|espresso-*) dest="$out/test-classes" ;; *) dest="$out/classes" ;; esac
  if [ -f "$d/classes.jar" ] && [ ! -f "$dest/.aar-$name" ]; then
    unzip -qo "$d/classes.jar" -d "$dest"
    touch "$dest/.aar-$name"
  fi
  [ "$dest" = "$out/classes" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done

aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F "$out/resources.apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=me.quaritix.peploevents
PROPS

# The stand-in server's key (stub-server.p12) and the trust store that the app's JVM uses.
if [ ! -f "$out/stub-trust.p12" ]; then
  hosts=$(awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}' "$root/stubs/hosts")
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext "SAN=${hosts}dns:localhost" -keystore "$out/stub-server.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit -noprompt 2>/dev/null
  keytool -exportcert -alias stub -keystore "$out/stub-server.p12" -storepass changeit -file "$out/stub.cer"
  keytool -importcert -alias stub -file "$out/stub.cer" -keystore "$out/stub-trust.p12" \
    -storetype PKCS12 -storepass changeit -noprompt
fi
