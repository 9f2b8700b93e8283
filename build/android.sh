#!/usr/bin/env bash
# What Maven can't do for an Android app: unpack the AARs that copy-dependencies left in
# <target>/aars onto the class path, link the resources with aapt into <target>/resources.ap_ and
# R, and write an R class for each library package, with the ids that aapt gave the app.
# Usage: build/android.sh <target dir> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1 framework=$2
aar=$target/aar gen=$target/generated-sources/r
rm -rf "$aar" "$target/test-aar" "$gen"
mkdir -p "$aar" "$target/test-aar" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# Unpacks an AAR into the given folder; its classes go to the given class folder.
unpack() {
  local dir=$2/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
  done
  # Debian's aapt (v1) refuses three forms that newer tools accept.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
}
for f in "$target"/aars/*.aar; do unpack "$f" "$aar" "$target/classes"; done
for f in "$target"/test-aars/*.aar; do unpack "$f" "$target/test-aar" "$target/test-classes"; done

res=(-S src/main/res)
for d in "$aar"/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"

# An R for each library package: the names from its R.txt, the values from the app's R.txt.
for manifest in "$aar"/*/AndroidManifest.xml; do
  dir=$(dirname "$manifest")
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$manifest" | head -1)
  path=$gen/${pkg//.//}
  mkdir -p "$path"
  cat "$dir/R.txt" >> "$path/R.txt"
done
for names in $(find "$gen" -name R.txt); do
  path=$(dirname "$names") pkg=${path#$gen/}
  awk -v pkg="${pkg//\//.}" 'NR == FNR { app[$2 " " $3] = $0; next }
    ($2 " " $3) in app && !seen[$2 " " $3]++ { print app[$2 " " $3] }' "$target/R.txt" "$names" | sort -k2,2 -k3,3 |
  awk -v pkg="${pkg//\//.}" 'BEGIN { print "package " pkg ";\npublic final class R {" }
    $2 != type { if (type) print "  }"; type = $2; print "  public static final class " type " {" }
    { rest = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", rest) }
    $1 == "int[]" { gsub(/[{}]/, "", rest); print "    public static int[] " $3 " = {" rest "};"; next }
    { print "    public static int " $3 " = " rest ";" }
    END { if (type) print "  }"; print "}" }' > "$path/R.java"
  rm "$names"
done

# Robolectric reads the manifest and the linked resources from this class-path file.
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.renbetix.trackQilk
EOF
