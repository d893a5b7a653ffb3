#!/bin/sh -e
# Builds the app, packs its resources at R.java's ids and starts it under Robolectric.
mvn -q test-compile
m=~/.m2/repository
mkdir -p target/ids/values
awk -F'[ =;]+' '/class [a-z]/{t=$6}/=0x/{n=$5;if(t=="style")gsub("_",".",n);print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}BEGIN{print "<resources>"}END{print "</resources>"}' src/main/java/com/elberex/regionlk/R.java >target/ids/values/ids.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/ids -S src/main/res -I $m/org/robolectric/android-all/*/*.jar -F target/res.ap_
unzip -p $m/androidx/test/monitor/*/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
