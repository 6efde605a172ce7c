#!/usr/bin/env bash
# Android steps Maven has no plugin for: puts the classes of each AAR on the class path and runs
# Debian's aapt once for the app and every AAR, which writes R for each package and the resource
# table Robolectric loads. Usage: android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/android; mkdir -p "$work/res" "$target/classes" "$target/test-classes"

unpack() { # aar, destination of its classes
    local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
    local dir=$work/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
    return 0
}

main=$(tr ':' '\n' < "$target/aars-main.txt" | grep -v '^$' || true)
all=$(tr ':' '\n' < "$target/aars-all.txt" | grep -v '^$' || true)
packages=(); res_args=()
for aar in $main; do
    unpack "$aar" "$target/classes"
    dir=$work/aar/$(basename "$aar" .aar)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
        fixed=$work/res/$(basename "$aar" .aar); rm -rf "$fixed"; cp -r "$dir/res" "$fixed"
        # aapt v1 knows neither <id> in values nor format= on android: attributes.
        find "$fixed" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        # aapt v1 has no forward id references: declare each @id/x the library's files name.
        mkdir -p "$fixed/values"
        { echo '<resources>'
          { grep -rhoE '@id/[A-Za-z0-9_]+' "$fixed" || true; } | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
          echo '</resources>'; } > "$fixed/values/aapt_ids.xml"
        res_args+=(-S "$fixed")
    fi
done
for aar in $all; do
    grep -qxF "$aar" <<<"$main" || unpack "$aar" "$target/test-classes"
done

# The app's own resources: aapt v1 has no res/navigation, so graphs go to res/xml under their name.
app=$work/app-res; rm -rf "$app"; cp -r "$base/src/main/res" "$app"
if [ -d "$app/navigation" ]; then
    mkdir -p "$app/xml" "$app/values"
    {
        echo '<resources>'
        for graph in "$app"/navigation/*.xml; do
            name=$(basename "$graph" .xml); mv "$graph" "$app/xml/"
            echo "    <item type=\"navigation\" name=\"$name\">@xml/$name</item>"
        done
        echo '</resources>'
    } > "$app/values/navigation_graphs.xml"
    rmdir "$app/navigation"
fi

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r" "$work/symbols"
aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$app" "${res_args[@]}" $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
    --extra-packages "$extra" -J "$target/generated-sources/r" \
    --output-text-symbols "$work/symbols" -F "$target/resources.ap_"
