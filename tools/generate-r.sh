#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs (classes into target/classes), makes R for the app and
# each AAR with Debian's aapt, and writes Robolectric's test_config.properties.
set -e
T=target
rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=(); PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for jar in $d/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
    RES+=(-S $d/res)
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A stubs/seed \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${PKGS[*]}")
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jsmobile.animatronics
END
