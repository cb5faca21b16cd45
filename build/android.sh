#!/usr/bin/env bash
# Android resource step of the Maven build (pom.xml runs it in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, makes R for the app and for every library
# package with Debian's aapt from the app's and the AARs' res/ merged, writes the binary resources
# (.ap_) and test_config.properties that Robolectric loads, and joins the AARs' classes into one jar
# for the test class path.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$target"
mkdir -p aar
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  if [ ! -d "aar/$name" ] || [ "$f" -nt "aar/$name" ]; then
    rm -rf "aar/$name"
    unzip -q -o "$f" -d "aar/$name"
    # aapt (1) knows no <id name=".."/> tag, which newer AARs write: give it the older form.
    find "aar/$name" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
done
# The served SmartRefreshLayout 2.x is built on the support library: point it at androidx.
python3 "$base/stubs/smartrefresh/jetify.py" aar/io.github.scwang90.refresh-*/classes.jar

res=(-S "$base/src/main/res")
packages=()
for d in aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf generated-sources/r
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J generated-sources/r --extra-packages "$extra" \
  -F resources.ap_

mkdir -p robolectric/com/android/tools
cat > robolectric/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.bralavan.wine
PROPS

python3 - <<'PY'
import glob, zipfile
seen = set()
with zipfile.ZipFile("aar-classes.jar", "w", zipfile.ZIP_DEFLATED) as out:
    for jar in sorted(glob.glob("aar/*/classes.jar") + glob.glob("aar/*/libs/*.jar")):
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith("/") or n in seen or n.startswith("META-INF/MANIFEST"):
                    continue
                seen.add(n)
                out.writestr(n, z.read(n))
PY
