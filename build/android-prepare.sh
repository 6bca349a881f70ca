#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Does what the Android
# Gradle plugin would do for a JVM-only build:
#   1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath
#      in phase initialize) into target/aar/<groupId>.<artifactId>/
#      (the AARs named in build/jetify.txt go through the served Jetifier first, build/Jetify.java)
#   2. merges each AAR's classes.jar (+ libs/*.jar) into target/classes (compile-scope
#      AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor), so that
#      kotlinc, javac and surefire all see them
#      then deletes the library classes listed in build/replaced-classes.txt (stand-ins in stubs/)
#   3. runs aapt (Debian's aapt1) over src/main/res + every AAR's res/ to produce the app's
#      R.java, target/R.txt and target/resources.ap_; then writes one small R.java per AAR
#      package (its own R.txt symbols, the app's final ids) with build/gen-lib-r.awk
#   4. writes the app's BuildConfig (the manifest's version), and the app's R again under each package listed in
#      build/extra-r-packages.txt (packages whose files import an R of their own)
#   5. writes com/android/tools/test_config.properties for Robolectric
# Env (set in the POM): BASEDIR TARGET APP_PACKAGE LOCAL_REPO
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}" "${LOCAL_REPO:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
GEN="$TARGET/generated-sources/r"
AAR_DIR="$TARGET/aar"
CLASSES="$TARGET/classes"
TEST_CLASSES="$TARGET/test-classes"
APK="$TARGET/resources.ap_"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$AAR_DIR" "$CLASSES" "$TEST_CLASSES" "$GEN"

read_list() { # file with ':'-separated paths (dependency:build-classpath output)
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | sed '/^$/d'
}
mapfile -t MAIN_AARS < <(read_list "$TARGET/aar-main.txt")
mapfile -t ALL_AARS  < <(read_list "$TARGET/aar-test.txt")

key_of() { # /repo/androidx/core/core/1.3.2/core-1.3.2.aar -> androidx.core.core
  local rel=${1#"$LOCAL_REPO"/}
  rel=$(dirname "$(dirname "$rel")")
  echo "${rel//\//.}"
}

is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

RES_ARGS=()
UNPACKED=0
PACKAGES=()
PKG_DIRS=()
for aar in "${ALL_AARS[@]}"; do
  key=$(key_of "$aar")
  dir="$AAR_DIR/$key"
  if is_main "$aar"; then dest="$CLASSES"; else dest="$TEST_CLASSES"; fi
  stamp="$dir/.unpacked"
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -f "$dest/.aar-$key" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    src=$aar
    if grep -qx "$key" "$BASEDIR/build/jetify.txt"; then   # built on the old support library
      src="$dir/jetified.aar"
      java -cp "$TARGET/jetifier/*" "$BASEDIR/build/Jetify.java" "$aar" "$src" 2>/dev/null
    fi
    unzip -q -o "$src" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    # aapt1 compatibility: aapt2 tolerates a format= on a re-declared android: attr inside
    # <declare-styleable> (constraintlayout 2.x does this), aapt1 says "already been defined"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      # aapt1 needs an id declared before a reference to it (stripe's labelFor="@id/..." points ahead)
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # duplicates across AARs are identical copies or harmless overwrites (-o)
      unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$dest" 2>/dev/null
    done
    touch "$stamp" "$dest/.aar-$key"
    UNPACKED=1
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PACKAGES+=("$pkg") && PKG_DIRS+=("$pkg=$dir")
  fi
done

# the library classes that stand-ins in stubs/ replace (compiled again from stubs/ afterwards)
if [ "$UNPACKED" = 1 ]; then
  grep -v '^#' "$BASEDIR/build/replaced-classes.txt" | while read -r cls; do
    [ -n "$cls" ] && rm -f "$CLASSES/$cls.class" "$CLASSES/$cls"'$'*.class
  done
  rm -rf "$TARGET/kotlin-classes" "$TARGET/kotlin-ic" "$TARGET/maven-status"   # the compilers write the stand-ins again
fi

# a file of the app's res/ overrides the AARs' files of the same name and folder, whatever their
# extension (as the Android Gradle plugin's merge does; aapt1 refuses a png beside an xml). The
# overridden files wait in <aar>/overridden/ and come back once the app drops its file.
for kept in "$AAR_DIR"/*/overridden; do
  [ -d "$kept" ] || continue
  (cd "$kept" && find . -type f | while read -r g; do mkdir -p "../res/$(dirname "$g")"; mv "$g" "../res/$g"; done)
  rm -rf "$kept"
done
for f in "$APP_RES"/*/*.*; do
  [ -f "$f" ] || continue
  d=$(basename "$(dirname "$f")"); n=$(basename "$f"); n=${n%%.*}
  for lib in "$AAR_DIR"/*/res/"$d"; do
    [ -d "$lib" ] || continue
    for g in "$lib/$n".*; do
      [ -f "$g" ] && [ "${g##*/}" != "${f##*/}" ] || continue
      kept="${lib%/res/*}/overridden/$d"; mkdir -p "$kept"; mv "$g" "$kept/"
    done
  done
done

# --- aapt: only when an input is newer than the last output ---
need_aapt=0
if [ ! -f "$APK" ] || [ ! -f "$GEN/${APP_PACKAGE//.//}/R.java" ]; then need_aapt=1
elif [ "$MANIFEST" -nt "$APK" ] || [ "$TARGET/aar-test.txt" -nt "$APK" ] || \
     [ -n "$(find "$APP_RES" -newer "$APK" -print -quit)" ]; then need_aapt=1
fi

if [ "$need_aapt" = 1 ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  set -x
  "$AAPT" package -f -m --auto-add-overlay --no-crunch \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    -S "$APP_RES" "${RES_ARGS[@]}" \
    -J "$GEN" \
    --output-text-symbols "$TARGET" \
    -F "$APK"
  { set +x; } 2>/dev/null
  # one R class per AAR package. (aapt's own --extra-packages does this too, but copies ALL
  # symbols into every package: 59 x 2 MB of R.java here, 12 s of aapt and slow compiles)
  for pd in "${PKG_DIRS[@]}"; do
    pkg=${pd%%=*}; dir=${pd#*=}
    out="$GEN/${pkg//.//}/R.java"
    [ -f "$out" ] && continue               # two AARs with one package: first wins
    mkdir -p "$(dirname "$out")"
    rtxt="$dir/R.txt"; [ -f "$rtxt" ] || rtxt=/dev/null
    awk -v pkg="$pkg" -f "$BASEDIR/build/gen-lib-r.awk" "$TARGET/R.txt" "$rtxt" > "$out"
  done
  # the same ids under the other R packages that the files import
  grep -v '^#' "$BASEDIR/build/extra-r-packages.txt" | while read -r pkg; do
    [ -n "$pkg" ] || continue
    mkdir -p "$GEN/${pkg//.//}"
    sed "s/^package ${APP_PACKAGE//./\\.};/package $pkg;/" "$GEN/${APP_PACKAGE//.//}/R.java" > "$GEN/${pkg//.//}/R.java"
  done
else
  echo "aapt: up to date ($APK)"
fi

BC="$GEN/${APP_PACKAGE//.//}/BuildConfig.java"
mkdir -p "$(dirname "$BC")"
cat > "$BC" <<EOF
/* generated by build/android-prepare.sh */
package $APP_PACKAGE;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = $(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' "$MANIFEST");
  public static final String VERSION_NAME = "$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$MANIFEST")";
}
EOF

# --- Robolectric: the same file the Android Gradle plugin writes for unit tests ---
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_merged_assets=$BASEDIR/src/main/assets
android_custom_package=$APP_PACKAGE
EOF
echo "android-prepare: ${#ALL_AARS[@]} AARs (${#MAIN_AARS[@]} main), ${#PACKAGES[@]} AAR packages"
