#!/usr/bin/env bash
# Run by Maven (generate-sources) as: android-prepare.sh <build dir> <left-out list>
# Unpacks the AARs that Maven copied into <build dir>/aars*, copies the compile set (src/main/java less the files
# named in the left-out list) to <build dir>/src, and has Debian's aapt make R and the resource apk
# (<build dir>/resources.ap_) from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
EXCLUDED=${2:-build-excluded.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

case "$T" in /*) T=$(realpath --relative-to=. "$T");; esac
rm -rf "$T/aar" "$T/src" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/src" "$T/res" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# compile set
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
grep -vE '^\s*(#|$)' "$EXCLUDED" | sort > "$T/excluded.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded.txt" > "$T/compiled-sources.txt"
(cd src/main/java && tar cf - -T "$OLDPWD/$T/compiled-sources.txt") | (cd "$T/src" && tar xf -)

# TLS key of the stand-in verification server (stubs/); the tests trust it through javax.net.ssl.trustStore. It also
# names the SDK's default host (VerificationClient.DEFAULT_BASE_URL), which reaches the server through its tunnel.
[ -f "$T/standin-tls.p12" ] || keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1,dns:localhost,dns:api.verification.example -storetype PKCS12 -keystore "$T/standin-tls.p12" \
  -storepass standin -keypass standin -noprompt 2>/dev/null

# AARs: classes into target/classes, test-only ones into target/test-classes
unpack() { # aar dest
  local n; n=$(basename "$1" .aar); mkdir -p "$T/aar/$n"; unzip -qo "$1" -d "$T/aar/$n"
  [ -f "$T/aar/$n/classes.jar" ] && unzip -qo "$T/aar/$n/classes.jar" -d "$2"
  # what aapt v1 rejects: <id name=".."/> in values, format on android: attrs inside declare-styleable
  [ -d "$T/aar/$n/res" ] && find "$T/aar/$n/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
    -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' {} +
  [ -d "$T/aar/$n/res" ] && find "$T/aar/$n/res" -name '*.xml' \( -path '*layout*' -o -path '*/xml*' \) \
    -exec sed -i 's|"@id/|"@+id/|g' {} +  # aapt v1 wants @+id/ where the id is not defined yet
  for j in "$T/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars-test/*.aar; do [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" "$T/test-classes"; done

# R and the resource apk; aapt v1 has no navigation type: the graphs go in as xml, R gets a navigation class
cp -r src/main/res/. "$T/res/"
rm -rf "$T/res/navigation"
nav=()
if [ -d src/main/res/navigation ]; then
  mkdir -p "$T/res/xml"; cp src/main/res/navigation/*.xml "$T/res/xml/"
  for f in src/main/res/navigation/*.xml; do nav+=("$(basename "$f" .xml)"); done
fi
res=(-S "$T/res")
rm -rf "$T/assets"; mkdir -p "$T/assets"  # the AARs' assets (e.g. threetenabp's TZDB.dat) go into the resource apk
for d in "$T"/aar/*; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"; done
pkgs=(com.jalvolia.zoom.sdk com.dalsavio.reactnative)
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" -A "$T/assets" "${res[@]}" --extra-packages "$extra"
for r in $(find "$T/generated-sources/r" -name R.java); do
  [ ${#nav[@]} -gt 0 ] || break
  { sed '$ d' "$r"; echo '    public static final class navigation {'
    for n in "${nav[@]}"; do sed -n "/class xml {/,/}/s/\(public static final int $n=[^;]*;\)/        \1/p" "$r"; done
    echo '    }'; echo '}'; } > "$r.new" && mv "$r.new" "$r"
done
