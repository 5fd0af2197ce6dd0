#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put the AARs in
# target/aar/main (compile+runtime) and target/aar/test (test-only).
# 1. jetifies new or changed AARs (android.support -> androidx), unzips each to target/aar/<scope>/<name>/
#    and its classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test)
# 2. aapt v1: R.java for the app's R packages and every AAR package with resources (same ids),
#    and target/aapt/resources.ap_ for Robolectric.
# usage: aapt.sh <basedir> <builddir> [jetifier class path]
set -euo pipefail
B=$1; T=$2; JCP=${3:-}
FW=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/aapt
# the R packages the project's own code imports
APP_PKGS=com.valvozo:com.valvozo.shopping:com.valvozo.business:com.valvozo.life:com.zx.zhuanqian:com.zx.common:com.zx.common.common
# and the stand-in (stubs/) that reads its library's attributes from a layout
APP_PKGS=$APP_PKGS:com.coorchice.library
mkdir -p "$T/classes" "$T/test-classes" "$T/aapt"
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  changed=()
  for a in "$T"/aar/$scope/*.aar; do
    [ -e "$a" ] || continue; d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then changed+=("$a"); fi
  done
  [ ${#changed[@]} -eq 0 ] && continue
  [ -n "$JCP" ] && java -cp "$JCP" "$B/src/build/Jetify.java" "${changed[@]}" 2> >(grep -v '^Note: ' >&2)
  for a in "${changed[@]}"; do
    d=${a%.aar}
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt v1 does not know aapt2's <id name=".."/> nor a format on a framework attr
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's{<id\s+name=}{<item type="id" name=}g; s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g; s{(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"}{$1}g' {} +
      # aapt v1 wants an id declared before '@id/x' refers to it (aapt2 does not): use '@+id/x'
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$out" >/dev/null
    done
  done
done
rm -rf "$GEN"; mkdir -p "$GEN"
args=(-S "$B/src/main/res")
pkgs=()
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" -J "$GEN" \
  --extra-packages "$extra:$APP_PKGS" -F "$T/aapt/resources.ap_" \
  --output-text-symbols "$T/aapt" "${args[@]}"
