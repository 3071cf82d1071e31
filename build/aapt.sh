# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, META-INF kept for Kotlin),
# rewrites the aapt2-only <id name=".."/> of library values into <item type="id"/> for Debian's aapt, makes R for the
# app and each library (androidx.recyclerview's R.java is in src/main/java), the resource apk and Robolectric's config.
set -e
gen=target/generated-sources/r; mkdir -p $gen target/classes target/test-classes/com/android/tools
S=""; P=""
for f in target/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -s "$d/R.txt" ] && [ "$pkg" != androidx.recyclerview ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.beldeza.parent\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
