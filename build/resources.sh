#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class paths,
# runs Debian's aapt over the app's and the libraries' resources (R classes and the resource
# package that Robolectric reads) and writes Robolectric's test_config.properties.
# Called by pom.xml (maven-antrun-plugin) with the project directory as $1.
set -euo pipefail
cd "$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
stamp=$T/aar/.stamp

if [ ! -f "$stamp" ] || [ pom.xml -nt "$stamp" ]; then
  rm -rf $T/aar $T/r-classes
  mkdir -p $T/aar $T/classes $T/test-classes
  for scope in main test; do
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for f in $T/aar-files/$scope/*.aar; do
      [ -e "$f" ] || continue
      d=$T/aar/$scope/$(basename "$f" .aar)
      mkdir -p "$d" && unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d $dest -x 'META-INF/MANIFEST.MF' 'META-INF/*.version'
      done
    done
  done
  # Value syntax that Debian's aapt (v1) does not read, rewritten on the unpacked copies only.
  find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
    -e 's/(<attr[^>]*)format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  # Amplify core's developer menu uses a navigation graph, a resource type aapt v1 does not know.
  find $T/aar -path '*/res/layout*' -name '*.xml' -exec grep -q 'app:navGraph' {} \; -delete
  find $T/aar -path '*/res/navigation' -type d -prune -exec rm -rf {} +
  touch "$stamp"
fi

# aapt again only when the app's resources or manifest changed.
if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $T/resources.ap_ 2>/dev/null | head -1)" ] \
   || [ "$stamp" -nt $T/resources.ap_ ]; then
  sargs=(-S src/main/res)
  pkgs=""
  for d in $T/aar/main/*/; do
    [ -d "$d/res" ] && sargs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.cardview's R is the one in src/main/java, with the ids that res/values/public.xml keeps.
    [ -n "$p" ] && [ "$p" != androidx.cardview ] && pkgs="$pkgs$p:"
  done
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  # The app's assets and the libraries' (libphonenumber's metadata) in one folder for aapt.
  rm -rf $T/assets && mkdir -p $T/assets
  for a in $T/aar/main/*/assets src/main/assets; do [ -d "$a" ] && cp -r "$a"/. $T/assets/; done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I $FRAMEWORK "${sargs[@]}" -A $T/assets --extra-packages "$pkgs" \
    -J $T/generated-sources/r -F $T/resources.ap_
  rm -f $T/generated-sources/r/androidx/cardview/R.java
  # core's ColorStateListItem_android_lStar, whose attr is dropped above, points at core's own lStar.
  find $T/generated-sources/r -name R.java -exec sed -i -E \
    's/(public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar=\3;/' {} +
  # The R classes are compiled once here, so that Kotlin and javac read them as classes.
  rm -rf $T/r-classes && mkdir -p $T/r-classes
  find $T/generated-sources/r -name R.java > $T/r-sources.txt
  javac -nowarn -encoding UTF-8 -d $T/r-classes @$T/r-sources.txt
fi
cp -r $T/r-classes/. $T/classes/

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.calrevex.tracker.numbertracker
EOF
