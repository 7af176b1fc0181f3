# Builds the JNI library, then runs mvn with the given arguments.
set -e
J=$(dirname $(readlink -f $(which javac)))/..
L=$(echo /usr/lib/*/android)
go run golang.org/x/mobile/cmd/gobind@v0.0.0-20261011034528-197770444867 -outdir=target ./elnoLin
cp -r src/main/java/. target/java
cd target/src/gobind
for f in *_android.[cg]*; do mv $f ${f/android/jni}; done
CGO_CFLAGS="-D__GOBIND_ANDROID__ -w -I$J/include -I$J/include/linux -I/usr/include/android" \
	CGO_LDFLAGS="-L$L -Wl,-rpath,$L" go build -buildmode=c-shared -o ../../libgojni.so
cd ../../..
mvn "$@"
