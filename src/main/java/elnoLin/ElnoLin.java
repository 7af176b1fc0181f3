/*
 * Exposes native cryptographic routines through the Go bridge as static methods: AES-CTR,
 * elliptic-curve key arithmetic, hashing, key derivation, random bytes and signing. Loading the
 * class first loads the bridge and then runs native setup, so that setup happens before any of
 * these calls. newKeccakState returns a KeccakState whose calls go to a native object held by a
 * reference number, and hashData accepts such a state.
 */
package elnoLin;

import go.Seq;

public abstract class ElnoLin {
	static {
		// The bridge is touched before _init so the native side is loaded when this package
		// registers itself.
		Seq.touch();
		_init();
	}
	
	/**
	 * Only the static members are usable; no instance can be made.
	 */
	private ElnoLin() {}
	
	public static void touch() {
		// Do nothing other than calling the package's static initializer
	}
	
	private static native void _init();
	
	public static native void setErrDecrypt(Exception v);
	
	public static native Exception getErrDecrypt();
	
	/**
	 * Declares a checked Exception, while aesctrxorEmptyOnError declares none; sign with
	 * signEmptyOnError and secureRand with secureRandFatal form the same kind of pair.
	 */
	public static native byte[] aesctrxor(byte[] key, byte[] data, byte[] iv) throws Exception;
	
	public static native byte[] aesctrxorEmptyOnError(byte[] key, byte[] data, byte[] iv);
	
	public static native byte[] addPrivKeys(long ellipticCurveType, byte[] k1, byte[] k2);
	
	public static native byte[] addPubKeys(long ellipticCurveType, byte[] pub1, byte[] pub2);
	
	public static native byte[] compressedPubKey(long ellipticCurveType, byte[] pub);
	
	public static native byte[] hash(byte[] data, long fnID);
	
	public static native byte[] hashData(KeccakState k, byte[] v);
	
	public static native byte[] hmacSha512(byte[] key, byte[] data);
	
	public static native boolean isBip44ValidPrv(long ellipticCurveType, byte[] key);
	
	public static native boolean isBip44ValidPub(long ellipticCurveType, byte[] pub);
	
	public static native byte[] keccak256(byte[] data);
	
	public static native byte[] keccak512(byte[] data);
	
	public static native KeccakState newKeccakState();
	
	public static native byte[] pbkdf2(byte[] password, byte[] salt, long iterations, long keyLen, long hashID);
	
	public static native byte[] scryptKey(byte[] password, byte[] salt, long N, long r, long p, long keyLen);
	
	public static native byte[] secureRand(long length) throws Exception;
	
	public static native byte[] secureRandFatal(long length);
	
	public static native byte[] sign(byte[] hash, byte[] key, long ellipticCurveType) throws Exception;
	
	public static native byte[] signEmptyOnError(byte[] hash, byte[] key, long ellipticCurveType);
	
	public static native byte[] uncompressedPubKey(long ellipticCurveType, byte[] pub);
	
	/**
	 * CurveSecp256k1 and HashFnSha256 are both 0, so a hash selector passed as a curve argument is
	 * not caught by its type.
	 */
	public static final long CurveSecp256k1 = 0L;
	
	public static final long DigestLength = 32L;
	
	public static final long HashFnKeccak256 = 2L;
	
	public static final long HashFnKeccak512 = 3L;
	
	public static final long HashFnRipemd160 = 4L;
	
	public static final long HashFnSha256 = 0L;
	
	public static final long HashFnSha512 = 1L;
	
	public static final String SecretStorageCipherAes128Crt = "aes-128-ctr";
	
	public static final String SecretStorageHeaderKDF = "scrypt";
	
	public static final long SecretStoragePrivateKeyMinLen = 32L;
	
	public static final long SecretStorageScryptDKLen = 32L;
	
	/**
	 * Scrypt needs about 128·N·r bytes of memory; with r = 8 this is 128 × 262144 × 8, which is
	 * 256 MiB.
	 */
	public static final long SecretStorageScryptN = 262144L;
	
	public static final long SecretStorageScryptP = 1L;
	
	public static final long SecretStorageScryptR = 8L;
	
	private static final class proxyKeccakState implements Seq.Proxy, elnoLin.KeccakState {
		private final int refnum;
		
		/**
		 * Adds a Go-side reference before handing the number out, so the native object stays alive
		 * while the other side holds it.
		 */
		@Override public final int incRefnum() {
			Seq.incGoRef(refnum, this);
			return refnum;
		}
		
		/**
		 * Registers this proxy with the bridge under refnum as soon as it is built.
		 */
		proxyKeccakState(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
		
		public native byte[] sum(byte[] b);
		
		public native long blockSize();
		
		public native long read(byte[] p0) throws Exception;
		
		public native void reset();
		
		public native long size();
		
		public native long write(byte[] p0) throws Exception;
		
	}
	
}
