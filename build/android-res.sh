#!/usr/bin/env bash
# Puts the AARs' classes on the class path, links app and library resources with Debian's aapt (aapt1)
# and writes the R classes. Run by Maven in generate-sources: bash build/android-res.sh <app package>
set -euo pipefail
pkg=$1
T=target
FW=/usr/share/android-framework-res/framework-res.apk

explode() { # $1 = aar, $2 = classes output dir
  local aar=$1 out=$2 dir=${1%.aar}
  if [[ ! -f $dir/.exploded ]]; then
    rm -rf "$dir"; mkdir -p "$dir"
    if [[ $(basename "$aar") != androidx.* ]] && unzip -o -q "$aar" classes.jar -d "$dir.tmp" 2>/dev/null \
       && unzip -o -q "$dir.tmp/classes.jar" -d "$dir.tmp/cls" && grep -rlq 'android/support/' "$dir.tmp/cls"; then
      mkdir -p "$T/jetified"
      java -cp "$T/tools/jetifier/*" build/Jetify.java "$aar" "$T/jetified/$(basename "$aar")"
      aar=$T/jetified/$(basename "$aar")
    fi
    rm -rf "$dir.tmp"
    unzip -o -q "$aar" -d "$dir"
    if [[ -d $dir/res ]]; then
      # aapt2-era syntax that aapt1 rejects
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e \
        's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g'
      local declared used missing
      declared=$(grep -rhoE '(type="id" name="[^"]+"|<item name="[^"]+" type="id")' "$dir/res" 2>/dev/null | grep -oE 'name="[^"]+"' | sed 's/name="//;s/"//' | sort -u || true)
      used=$(grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's#@+\?id/##' | sort -u || true)
      missing=$(comm -23 <(echo "$used") <(echo "$declared") | grep -v '^$' || true)
      if [[ -n $missing ]]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $missing; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$dir/res/values/aapt1_ids.xml"
      fi
    fi
    touch "$dir/.exploded"
  fi
  mkdir -p "$out"
  if [[ -f $dir/classes.jar ]]; then unzip -o -q "$dir/classes.jar" -x 'META-INF/*' 'module-info.class' -d "$out" 2>/dev/null || true; fi
  if [[ -d $dir/libs ]]; then for j in "$dir"/libs/*.jar; do unzip -o -q "$j" -x 'META-INF/*' 'module-info.class' -d "$out" 2>/dev/null || true; done; fi
  return 0
}

resdirs=()
libpkgs=()
for aar in "$T"/aar/main/*.aar; do
  explode "$aar" "$T/classes"
  dir=${aar%.aar}
  if [[ -d $dir/res ]]; then resdirs+=(-S "$dir/res"); fi
  p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
  if [[ -n $p ]]; then libpkgs+=("$p"); fi
done
if [[ -d $T/aar/test ]]; then for aar in "$T"/aar/test/*.aar; do [[ -f $aar ]] || continue; explode "$aar" "$T/test-classes"; done; fi

gen=$T/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
assets=()
mkdir -p "$T/assets"
unzip -o -q "$(find ~/.m2/repository/com/amap/api/map2d -name 'map2d-*.jar' | head -1)" 'assets/*' -d "$T" 2>/dev/null || true
if [[ -d src/main/assets ]]; then cp -r src/main/assets/. "$T/assets/"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${resdirs[@]}" -A "$T/assets" \
  -J "$gen" -F "$T/resources.ap_"

# One table: library packages (and the app's own other R packages) get R classes whose members extend the app's.
rjava=$gen/${pkg//.//}/R.java
perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' "$rjava"
types=$(perl -ne 'print "$1\n" if /public static class (\w+) \{/' "$rjava")
own=(com.ixvera.widget com.ixvera.dome.settings com.ixvera.iamin.base com.ixvera.iamin.login com.ixvera.iamin.user com.ixvera.iamin.wallet)
for p in $(printf '%s\n' "${libpkgs[@]}" "${own[@]}" | sort -u); do
  [[ $p == "$pkg" ]] && continue
  for cls in R $([[ $p == com.ixvera.dome.settings ]] && echo R2); do
    d=$gen/${p//.//}; mkdir -p "$d"
    { echo "package $p;"; echo "public final class $cls {"
      for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done
      echo "}"; } > "$d/$cls.java"
  done
done
