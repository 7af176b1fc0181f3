# Run by Maven with the JDK's home: builds target/libgojni.so and gobind's Java runtime.
set -e
L=/usr/lib/$(gcc -dumpmachine)/android
I=-I$1/include
go tool gobind -lang=go,java -outdir=target/g ./elnoLin
cp -r src/main/java/. target/g/java
cd target/g/src/gobind
for f in *_android.[cg]*; do mv $f ${f/android/jni}; done
CGO_CFLAGS="-D__GOBIND_ANDROID__ -Wno-incompatible-pointer-types $I $I/linux -I/usr/include/android" \
	CGO_LDFLAGS="-L$L -Wl,-rpath,$L" go build -buildmode=c-shared -o ../../../libgojni.so
