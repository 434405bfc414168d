#!/bin/sh
# Puts the AARs' classes on the class path and builds the resource table and R with Debian's aapt.
# Run by Maven (generate-sources) from the project root; T is the build directory.
set -e
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/generated-sources/r"

# 1. AAR classes: main AARs into classes, test-only AARs into test-classes; the served classes that
#    stubs/java stands in for (the RTC SDKs' native engines) are left out.
STANDINS='io/agora/rtc/RtcEngine.class com/tencent/trtc/TRTCCloud.class com/tencent/trtc/TRTCCloud$*.class
  com/tencent/rtmp/TXLivePlayer.class com/tencent/rtmp/TXLivePlayer$*.class'
if [ ! -f "$T/aar-res/.done" ] || [ pom.xml -nt "$T/aar-res/.done" ] || [ build/resources.sh -nt "$T/aar-res/.done" ]; then
  rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
  for a in "$T"/aars/all/*.aar; do
    n=$(basename "$a" .aar)
    if [ -f "$T/aars/main/$n.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    d="$T/aar-res/$n"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (set -f; unzip -qo "$j" -x 'META-INF/*' $STANDINS -d "$out") 2>/dev/null || true
    done
    if [ "$out" = "$T/test-classes" ] || [ ! -d "$d/res" ]; then rm -rf "$d"; continue; fi
    # aapt v1 refuses a format on an android: attribute inside a declare-styleable.
    find "$d/res" -path '*values*' -name '*.xml' -exec \
      perl -pi -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
  done
  touch "$T/aar-res/.done"
fi

# 2. Resources: the app's res plus each AAR's res; R for the AAR packages and for the app's packages
#    that have no committed R (those with one keep theirs: their ids are fixed by res/values/public.xml).
RES="-S src/main/res"
PKGS=""
for d in "$T"/aar-res/*/; do
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  PKGS="$PKGS:$p"
done
python3 build/public.py "$T" $(echo "$RES" | sed 's/-S //g')
RES="$RES -S $T/res-public"
GENERATED=$(grep -v '^#' build/r-packages.txt | tr '\n' ':')
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $RES -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${GENERATED}${PKGS#:}"
# The manifest's own package has a committed R.
rm -f "$T/generated-sources/r/com/nj/baijiayun/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.nj.baijiayun
EOF
