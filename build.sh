#!/bin/sh -e
# Builds the app with Maven, aapt and javac, then runs its tests under Robolectric.
npm i
mkdir -p target/gen target/classes/com/android/tools && cd target
printf '<project><modelVersion>4.0.0</modelVersion><groupId>u</groupId><artifactId>u</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
  androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.4.0 aar org.apache.cordova framework 10.1.1 aar \
  org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar)" > pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
for a in lib/*.aar; do unzip -qo $a -d ${a%.aar}; cp ${a%.aar}/classes.jar ${a%.aar}.jar; done
sed -i 's/<id /<item type="id" /' lib/*/res/values/values.xml
c=../node_modules/@capacitor/android/capacitor/src/main
aapt package -mf --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $c/res $(printf ' -S %s' lib/*/res) \
  -A ../src/main/assets -A $c/assets -I lib/android-all-*.jar -F app.ap_ -J gen \
  --extra-packages com.getcapacitor.android$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' lib/*/AndroidManifest.xml | tr -d '\n')
javac -d classes -cp 'lib/*' $(find ../src $c/java gen -name '*.java' ! -path gen/com/gartevan/uzay/R.java)
echo android_resource_apk=$PWD/app.ap_ > classes/com/android/tools/test_config.properties
java -cp 'classes:lib/*' org.junit.runner.JUnitCore com.gartevan.uzay.MainActivityTest
