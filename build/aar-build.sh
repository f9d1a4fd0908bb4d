#!/bin/bash
# Called by Maven (antrun, phase generate-sources) after maven-dependency-plugin has copied the
# AARs into target/aar-files/{main,all}. It
#  1. unzips each AAR into target/aars/<groupId>.<artifactId>/,
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (AARs that only the tests use, e.g. androidx.test:monitor),
#  3. compiles src/main/res + every AAR's res/ with Debian's aapt (v1) against Android 10's
#     framework-res.apk into target/res-build/resources.ap_ and writes R.java for the app
#     package, the extra packages and every AAR package with a non-empty R.txt into
#     target/generated-sources/r.
# usage: aar-build.sh BASEDIR BUILDDIR APP_PACKAGE EXTRA_PACKAGES(colon-separated) [FRAMEWORK_APK]
# (aapt v1 needs a few rewrites of AAR resources written for aapt2: see the sed lines below)
set -euo pipefail
B=$1; T=$2; PKG=$3; EXTRA=${4:-}; FW=${5:-/usr/share/android-framework-res/framework-res.apk}
# the framework apk: if missing, pack target/framework-res/unpacked (resources.arsc + manifest of
# an android-all jar, unpacked by maven-dependency-plugin) as a stored zip
if [ ! -f "$FW" ] && [ -f "$T/framework-res/unpacked/resources.arsc" ]; then
  mkdir -p "$(dirname "$FW")"; jar --create --no-compress --no-manifest --file "$FW" -C "$T/framework-res/unpacked" .
fi
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
# the sources to compile: src/main/java less the files listed in not-compiled.txt (hard links)
rm -rf "$T/main-src"; cp -al "$B/src/main/java" "$T/main-src"
{ grep -v -e "^#" -e "^[[:space:]]*$" "${NOT_COMPILED_LIST:-$B/not-compiled.txt}" || true; } | sed 's/[[:space:]].*//' | while read -r f; do rm -f "$T/main-src/$f"; done
AARS=$T/aars; OUT=$T/res-build; GEN=$T/generated-sources/r
mkdir -p "$AARS" "$T/classes" "$T/test-classes"
main_names=" $(cd "$T/aar-files/main" 2>/dev/null && ls *.aar 2>/dev/null | tr '\n' ' ') "
args=(); pkgs=()
# aapt v1 wants @+id/ on a forward reference to an id declared later in the same layout: link a
# copy of src/main/res with that rewrite
rm -rf "$T/res-src"
if [ -d "$B/src/main/res" ]; then
  cp -r "$B/src/main/res" "$T/res-src"
  find "$T/res-src" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  args+=(-S "$T/res-src")
fi
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN"
for f in "$T"/aar-files/all/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); d=$AARS/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt v1 does not know <id name="x"/> (aapt2 syntax) nor a format on an android: attribute
    # inside a declare-styleable: rewrite the unpacked copy
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      # aapt v1 wants @+id/ on a forward reference to an id declared later in the same file
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  case "$main_names" in *" $n.aar "*) dest=$T/classes ;; *) dest=$T/test-classes ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
  [ "$dest" = "$T/classes" ] || continue        # test-only AARs: no resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$OUT/assets/"
extra=$( { echo "$EXTRA" | tr ':' '\n'; printf '%s\n' "${pkgs[@]}"; } | grep -v '^$' | grep -vx "$PKG" | sort -u | paste -sd: )
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${args[@]}" \
  -A "$OUT/assets" -J "$GEN" -F "$OUT/resources.ap_" \
  --custom-package "$PKG" ${extra:+--extra-packages "$extra"}
