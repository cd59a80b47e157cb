# Maven puts no AAR on a classpath: unpack them, build R and the APK Robolectric loads.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/ux
cd target
for a in ux/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
    [ -d $d/res ] || continue
    # API 31 added android:lStar; aapt2 links against API 29.
    sed -i 's/"android:lStar"/"android_lStar" format="float"/' $d/res/values/*.xml 2>/dev/null || :
    aapt2 compile --dir $d/res -o $d.zip
    R="$R -R $d.zip" P="$P:$(grep -om1 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -o app.apk -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --java gen \
    --manifest ../src/main/AndroidManifest.xml $R -R app.zip --extra-packages com.tortevex.fitstar:com.tortevex.core$P
javac -d classes $(find gen -name R.java)
