#!/bin/bash
set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main L=target/dependency D= P=
for d in junit:junit:4.13.2 org.robolectric:robolectric:4.18.1 org.robolectric:android-all:14-robolectric-10818077 androidx.appcompat:appcompat:1.4.2:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar androidx.webkit:webkit:1.4.0:aar org.apache.cordova:framework:10.1.1:aar; do
 IFS=: read g a v t <<<$d
 D+="<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type></dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>fr.mk</groupId><artifactId>app</artifactId><version>1</version><dependencies>$D</dependencies></project>" >pom.xml
mvn -q dependency:copy-dependencies
mkdir -p target/gen
for f in $L/*.aar; do
 unzip -qo $f -d ${f%.*}; unzip -qo ${f%.*}/classes.jar -d target/classes
 P+=:$(grep -o 'package="[^"]*' ${f%.*}/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' $L/*/res/values/*.xml
aapt package -f -M src/main/AndroidManifest.xml -I $L/android-all-* $(printf ' -S %s' src/main/res $C/res $L/*/res) --auto-add-overlay -A src/main/assets -A $C/assets --custom-package com.getcapacitor.android --extra-packages ${P:1} -mJ target/gen -F target/app.apk
javac -encoding utf8 -cp "$L/*:target/classes" -d target/classes $(find $C/java target/gen -name *.java)
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
