#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and builds the app's resources with Debian's aapt:
# target/resources.ap_, the R classes (the app's and one small R per library package) and
# Robolectric's test_config.properties. Called by the pom in generate-sources; $1 is target/.
set -euo pipefail
T=$(realpath "$1")
cd "$(dirname "$0")/.."
X=$T/aar-x
mkdir -p "$X" "$T/classes" "$T/test-classes"

# 1. Unzip every AAR, then its classes.jar and libs/*.jar into the class directory.
unpack() { # aar-dir classes-dir skip-dir
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar)
    [ -n "${3:-}" ] && [ -f "$3/$n.aar" ] && continue
    d=$X/$n
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  done
  return 0
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes" "$T/aars"

# 2. Library res dirs, rewritten for aapt 1.
rm -rf "$T/aar-res" "$T/r-res"
mkdir -p "$T/aar-res" "$T/r-res/values"
libs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$T/aar-res/$n"
  find "$T/aar-res/$n" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
  libs+=(-S "$T/aar-res/$n")
done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res "$T/aar-res" 2>/dev/null | sed 's/.*id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$T/r-res/values/ids.xml"

# 3. aapt: the app's res first, then the libraries'.
R=$T/generated-sources/r
rm -rf "$R" "$T/r-txt"; mkdir -p "$R" "$T/r-txt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${libs[@]}" -S "$T/r-res" \
  -J "$R" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"

# 4. One R per library package, holding the library's names with the app table's final ids.
for aar in "$T"/aars/*.aar; do
  d=$X/$(basename "$aar" .aar)
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && cat "$d/R.txt" >> "$T/r-txt/lib-$pkg.txt"
done
for f in "$T"/r-txt/lib-*.txt; do
  [ -f "$f" ] || continue
  pkg=$(basename "$f" .txt); pkg=${pkg#lib-}
  mkdir -p "$R/${pkg//.//}"
  perl -e '
    my ($app, $lib, $pkg) = @ARGV; my (%v, %seen, %byType);
    open A, $app; while (<A>) { chomp; my @p = split / /, $_, 4; $v{"$p[1] $p[2]"} = [$p[0], $p[3]]; }
    open L, $lib; while (<L>) { my @p = split / /, $_, 4; my $k = "$p[1] $p[2]";
      next if $seen{$k}++ or !$v{$k}; my ($kind, $val) = @{$v{$k}};
      push @{$byType{$p[1]}}, $kind eq "int[]"
        ? "    public static final int[] $p[2] = $val;"
        : "    public static final int $p[2] = $val;"; }
    print "package $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %byType) { print "  public static final class $t {\n", join("\n", @{$byType{$t}}), "\n  }\n"; }
    print "}\n";' "$T/r-txt/R.txt" "$f" "$pkg" > "$R/${pkg//.//}/R.java"
done

# 5. Robolectric's binary-resources settings.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$T/resources.ap_
android_custom_package=bd.com.robi.myairtellite
PROPS
