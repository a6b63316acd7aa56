#!/bin/sh
# Runs ButterKnife's annotation processor over the compiled screens whose view bindings the sources
# do not hold (the first commit ships some *_ViewBinding classes, not all), then compiles the
# generated bindings into target/classes. Called by Maven after compile; $1 is the compile class path.
set -e
T=target
G=$T/generated-sources/butterknife
rm -rf $G && mkdir -p $G
files=$(grep -rlE '@(BindView|OnClick)' src/main/java | while read f; do
  c=${f#src/main/java/}; if [ -f "$T/classes/${c%.java}.class" ]; then echo "$f"; fi; done)
[ -n "$files" ] || exit 0
J="-J--add-opens=jdk.compiler/com.sun.tools.javac.tree=ALL-UNNAMED -J--add-opens=jdk.compiler/com.sun.tools.javac.code=ALL-UNNAMED -J--add-opens=jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED -J--add-opens=jdk.compiler/com.sun.tools.javac.processing=ALL-UNNAMED"
javac $J -nowarn -encoding UTF-8 -proc:only -processor butterknife.compiler.ButterKnifeProcessor \
  -cp "$T/classes:$1" -processorpath "$(echo $T/processor/*.jar | tr ' ' :)" -s $G $files
# keep only the bindings the sources lack
find $G -name '*_ViewBinding.java' | while read g; do
  if [ -f "src/main/java/${g#$G/}" ]; then rm "$g"; fi; done
gen=$(find $G -name '*.java')
if [ -n "$gen" ]; then javac -nowarn -encoding UTF-8 -proc:none -d $T/classes -cp "$T/classes:$1" $gen; fi
