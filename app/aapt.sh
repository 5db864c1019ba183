#!/usr/bin/env bash
# Compiles app res + every unpacked AAR's res with Debian's aapt into one resource APK for Robolectric,
# generates R.java for the library packages, drops the app's own generated R (the committed R.java is used),
# checks the committed R.java against the table, and writes com/android/tools/test_config.properties.
# usage: aapt.sh <app-basedir> <aars-dir> <build-dir> <android-all.jar> <package>
set -euo pipefail
APP=$1 AARS=$2 ANDROID_ALL=$4 PKG=$5
mkdir -p "$3"; OUT=$(cd "$3" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

GEN=$OUT/generated-sources/r; RES_OUT=$OUT/aapt; CFG=$OUT/generated-test-resources/aapt/com/android/tools
rm -rf "$GEN" "$RES_OUT"; mkdir -p "$GEN" "$RES_OUT" "$CFG"

# aapt (and Robolectric) need package="..." in the manifest; AGP-8 style manifests have none (namespace): add it
MANIFEST=$RES_OUT/AndroidManifest.xml
if grep -q 'package="' "$APP/src/main/AndroidManifest.xml"; then cp "$APP/src/main/AndroidManifest.xml" "$MANIFEST"
else sed "0,/<manifest /s//<manifest package=\"$PKG\" /" "$APP/src/main/AndroidManifest.xml" > "$MANIFEST"; fi

# library res dirs (overlays) and the packages that need an R class (AARs with a non-empty R.txt).
# Each AAR's res is copied and rewritten where aapt2-era syntax trips Debian's aapt (aapt1).
LIBRES=$OUT/aar-res; rm -rf "$LIBRES"; mkdir -p "$LIBRES"
libres=(); libpkgs=()
for d in "$AARS"/*/; do
  if [ -d "$d/res" ]; then
    r=$LIBRES/$(basename "$d"); cp -r "$d/res" "$r"
    # <id name="x"/>  ->  <item type="id" name="x"/>
    find "$r" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    libres+=(-S "$r")
  fi
  if [ -s "$d/R.txt" ]; then
    libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf "%s\n" "${libpkgs[@]}" | sort -u | { grep -vx "$PKG" || true; } | paste -sd:)

# framework-res.apk is API 29: AARs use newer android: attrs (android:lStar...). Build a tiny "android"
# package (id 0x01) declaring every attr that android-all's android.R$attr has and API 29 lacks, same ids.
FWEXT=$OUT/fw-ext; rm -rf "$FWEXT"; mkdir -p "$FWEXT/res/values"
aapt dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z_0-9]*\):.*/\1/p' | LC_ALL=C sort -u > "$FWEXT/old.txt"
javap -constants -classpath "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.*static final int \([A-Za-z_0-9]*\) = \([0-9]*\);/\1 \2/p' \
  | LC_ALL=C sort -u | LC_ALL=C join -v1 - "$FWEXT/old.txt" > "$FWEXT/new.txt"
{ echo '<resources>'; while read -r n id; do printf '<public type="attr" name="%s" id="0x%08x"/><attr name="%s"/>\n' "$n" "$id" "$n"; done < "$FWEXT/new.txt"; echo '</resources>'; } > "$FWEXT/res/values/attrs.xml"
echo '<manifest package="android"/>' > "$FWEXT/AndroidManifest.xml"
aapt package -f -x -M "$FWEXT/AndroidManifest.xml" -S "$FWEXT/res" -F "$FWEXT/fw-ext.apk"

assets=(); [ -d "$APP/src/main/assets" ] && assets=(-A "$APP/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$MANIFEST" -S "$APP/src/main/res" "${libres[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I "$FWEXT/fw-ext.apk" \
  -J "$GEN" --extra-packages "$extra" --output-text-symbols "$RES_OUT" \
  -F "$RES_OUT/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)

# the app keeps its committed R.java: drop the generated one
rm -f "$GEN/${PKG//.//}/R.java"

# every id in the committed R.java must be the id aapt gave that resource (R.txt: "int <type> <name> 0x7f...")
RJAVA=$APP/src/main/java/${PKG//.//}/R.java
if [ -f "$RJAVA" ]; then
  awk 'match($0, /class [A-Za-z_0-9]+/) { t = substr($0, RSTART + 6, RLENGTH - 6) }
       match($0, /int [A-Za-z_0-9]+ *= *0x[0-9a-fA-F]+/) { split(substr($0, RSTART + 4, RLENGTH - 4), a, /[ =]+/); print "int", t, a[1], tolower(a[2]) }' \
    "$RJAVA" | sort > "$RES_OUT/R.committed.txt"
  bad=$(sort "$RES_OUT/R.txt" | comm -23 "$RES_OUT/R.committed.txt" - || true)
  if [ -n "$bad" ]; then
    echo "committed R.java disagrees with the resource table; res/values/public.xml needs:" >&2
    echo "$bad" | awk '{ printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $2, $3, $4 }' >&2
    exit 1
  fi
fi

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt: $(wc -l < "$RES_OUT/R.txt") resources, ${#libpkgs[@]} library R packages, apk $(du -k "$RES_OUT/resources.ap_" | cut -f1)K"
