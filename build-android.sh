#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml): unpacks the AARs that Maven lists but puts on no
# class path, and has aapt make R and the resource package from src/main/res and the AARs' res.
# $1: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")"
out=target
mkdir -p $out/classes $out/test-classes $out/generated-sources/r
rm -rf $out/aar && mkdir -p $out/aar
main=$(tr ':' '\n' < $out/aars-main.txt)
res=() packages=() n=0
for aar in $(tr ':' '\n' < $out/aars-test.txt); do
    n=$((n + 1))
    dir=$out/aar/$n
    unzip -qo "$aar" -d "$dir"
    if grep -qxF "$aar" <<< "$main"; then
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    else
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/test-classes
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$1" -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
