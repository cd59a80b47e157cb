# Maven puts no AAR on a classpath: unpack their classes, then build R and the APK Robolectric loads.
set -e
cd target
rm -rf ux gen && mkdir -p ux classes/com/android/tools
for a in dependency/*.aar; do
    d=ux/$(basename $a .aar)
    unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
    [ -d $d/res ] || continue
    # API 31's android:lStar is unknown to the framework that aapt2 links against.
    grep -rlZ android:lStar $d/res | xargs -0r sed -i 's/"android:lStar"/"android_lStar" format="float"/'
    aapt2 compile --dir $d/res -o $d.zip
    R="$R -R $d.zip" P="$P:$(grep -om1 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -o app.apk -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --java gen \
    --manifest ../src/main/AndroidManifest.xml $R -R app.zip --extra-packages com.tortevex.fitstar:com.tortevex.core$P
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/app.apk' \
    > classes/com/android/tools/test_config.properties
