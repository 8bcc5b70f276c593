#!/bin/bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR
# listed in target/aars.txt, puts its classes into target/classes, and runs Debian's aapt over the
# app's resources and the AARs' to make R for the app and each library, and the resource table
# that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
IFS=: read -r -a aars < "$t/aars.txt" || true
for aar in "${aars[@]}"; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ "$pkg" = androidx.core ]; then
    # core's R is committed: pin its resources to the ids in that R.java (attr ids can't be
    # pinned: aapt wants attr as the first type).
    mkdir -p "$d/res/values"
    awk '/static final class /{ type = $5; next }
         type != "attr" && type != "styleable" && /static final int /{
           name = $5; id = $7; sub(/;/, "", id)
           if (type == "style") gsub(/_/, ".", name)
           if (type == "id") printf "<item type=\"id\" name=\"%s\"/>\n", name
           printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id }
         BEGIN { print "<resources>" } END { print "</resources>" }' \
      src/main/java/androidx/core/R.java > "$d/res/values/public.xml"
  elif [ -f "$d/R.txt" ]; then
    pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=evnovel.daily.com.dailybonus
EOF
