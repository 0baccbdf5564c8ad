#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to <build>/aars, jetifies
# SmartRefreshLayout, puts the AAR classes on the class paths, makes R and the resource APK with
# Debian's aapt, writes Robolectric's test config and the stand-in server's keystore.
# Usage: prepare.sh <build dir> <local maven repository> <keystore password>
set -euo pipefail
T=$1 REPO=$2 PASS=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.chuangmi.service.install
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources"

jetifier_cp() {
  local jars=(
    com/android/tools/build/jetifier/jetifier-processor/1.0.0-beta10/jetifier-processor-1.0.0-beta10.jar
    com/android/tools/build/jetifier/jetifier-core/1.0.0-beta10/jetifier-core-1.0.0-beta10.jar
    org/ow2/asm/asm/8.0.1/asm-8.0.1.jar org/ow2/asm/asm-util/8.0.1/asm-util-8.0.1.jar
    org/ow2/asm/asm-commons/8.0.1/asm-commons-8.0.1.jar org/ow2/asm/asm-tree/8.0.1/asm-tree-8.0.1.jar
    org/ow2/asm/asm-analysis/8.0.1/asm-analysis-8.0.1.jar org/jdom/jdom2/2.0.6/jdom2-2.0.6.jar
    com/google/code/gson/gson/2.8.0/gson-2.8.0.jar
    org/jetbrains/kotlin/kotlin-stdlib/1.3.71/kotlin-stdlib-1.3.71.jar
    org/jetbrains/kotlin/kotlin-stdlib-common/1.3.71/kotlin-stdlib-common-1.3.71.jar)
  local cp="" j
  for j in "${jars[@]}"; do cp="$cp:$REPO/$j"; done
  echo "${cp#:}"
}

# 1. Unpack each AAR once (SmartRefreshLayout jetified first) and patch what aapt v1 can't read.
for f in "$T"/aars/all/*.aar; do
  n=$(basename "$f" .aar) d="$T/aar/$(basename "$f" .aar)"
  [ -f "$d/.done" ] && continue
  rm -rf "$d" && mkdir -p "$d"
  src=$f
  case $n in refresh-*)
    src="$T/aar/$n-jetified.aar"
    java -cp "$(jetifier_cp)" "$ROOT/build/Jetify.java" "$f" "$src" >/dev/null ;;
  esac
  unzip -q -o "$src" -d "$d"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#<attr\s+format="[^"]*"\s+(name="android:)#<attr $1#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
done

# 2. AAR classes onto the class paths: main AARs into classes, test-only ones into test-classes.
for f in "$T"/aars/all/*.aar; do
  n=$(basename "$f" .aar) d="$T/aar/$(basename "$f" .aar)"
  dest="$T/test-classes"; [ -f "$T/aars/main/$n.aar" ] && dest="$T/classes"
  [ -f "$dest/.aar-$n" ] && continue
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" 2>/dev/null
  done
  touch "$dest/.aar-$n"
done

# 3. R classes and the resource APK (app res first: the leftmost -S wins).
args=() extra=()
for f in "$T"/aars/main/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$T/r.new" && mkdir -p "$T/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$ROOT/src/main/res" "${args[@]}" -J "$T/r.new" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
find "$T/r.new" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +
rm -rf "$T/generated-sources/r" && mv "$T/r.new" "$T/generated-sources/r"

# 4. Robolectric's test config, and the keystore of the stand-in server (trusted by the JVM).
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
[ -f "$T/standin.p12" ] || keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=after-sales.example -ext SAN=dns:after-sales.example,dns:restapi.amap.com,dns:restsdk.amap.com,dns:dualstack-arestapi.amap.com,ip:127.0.0.1 \
  -keystore "$T/standin.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
