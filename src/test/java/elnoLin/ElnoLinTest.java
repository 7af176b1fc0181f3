/*
 * JUnit 4 tests for the statically imported ElnoLin functions. They cover hashing by numeric
 * selector, a streaming keccak state and HMAC, then secp256k1 key arithmetic, point encoding and
 * signing, and finally AES-CTR, PBKDF2, scrypt, random bytes and the replaceable decrypt error.
 * Most results are checked only by a hex prefix.
 */
package elnoLin;

import static elnoLin.ElnoLin.*;
import static org.junit.Assert.*;

import java.util.HexFormat;
import org.junit.Test;

public class ElnoLinTest {
	static final byte[] E = {}, ABC = "abc".getBytes();

	static byte[] bytes(String hex) { return HexFormat.of().parseHex(hex); }

	/**
	 * Passes when the lowercase hex of b starts with the regex, so ".{120}" skips 60 bytes.
	 */
	static void is(String regex, byte[] b) { assertTrue(HexFormat.of().formatHex(b).matches(regex + ".*")); }

	/**
	 * Builds a 32-byte big-endian scalar equal to i, held in the last byte.
	 */
	static byte[] key(int i) { byte[] k = new byte[32]; k[31] = (byte) i; return k; }

	@Test
	public void hashing() throws Exception {
		// Digest prefixes of "abc" for selectors 0 to 4. Selector 5 yields null.
		String[] vectors = {"ba7816bf", "ddaf35a1", "4e03657a", "18587dc2", "8eb208f7"};
		for (int i = 0; i < 5; i++)
			is(vectors[i], hash(ABC, i));
		assertNull(hash(ABC, 5));
		is(vectors[3], keccak512(ABC));
		is("164b7a7b", hmacSha512("Jefe".getBytes(), "what do ya want for nothing?".getBytes()));
		KeccakState k = newKeccakState();
		k.write(ABC);
		is(vectors[2], k.sum(null));
		// A size of 32, a block size of 136 and a read of 8 bytes sum to 176.
		assertEquals(32 + 136 + 8, k.size() + k.blockSize() + k.read(new byte[8]));
		assertArrayEquals(keccak256(E), hashData(k, E));
	}

	@Test
	public void secp256k1() throws Exception {
		byte[] n = bytes("fffffffffffffffffffffffffffffffebaaedce6af48a03bbfd25e8cd0364141");
		assertFalse(isBip44ValidPrv(0, n));
		n[31]--;
		// (n-1)+2 reduced modulo the order n gives 1.
		assertArrayEquals(key(1), addPrivKeys(0, n, key(2)));
		byte[] g = bytes("0279be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798");
		byte[] u = uncompressedPubKey(0, g);
		assertArrayEquals(g, compressedPubKey(0, u));
		assertTrue(isBip44ValidPub(0, u) && !isBip44ValidPub(1, g));
		// u is g uncompressed, so the sum is 3G.
		is("02f9308a", addPubKeys(0, addPubKeys(0, g, u), g));
		byte[] h = hash("Satoshi Nakamoto".getBytes(), HashFnSha256);
		// The expected pattern covers 4+60+1 = 65 bytes and ends in 01.
		is("934b1ea1.{120}01", sign(h, key(1), 0));
		assertThrows(Exception.class, () -> sign(E, key(1), 0));
		assertNull(signEmptyOnError(h, key(1), 1));
	}

	@Test
	public void secretStorage() throws Exception {
		byte[] iv = bytes("f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff");
		is("874d6191", aesctrxor(bytes("2b7e151628aed2a6abf7158809cf4f3c"), bytes("6bc1bee22e409f96e93d7e117393172a"), iv));
		// The 3-byte iv fails, and this variant returns null instead of throwing.
		assertNull(aesctrxorEmptyOnError(iv, ABC, ABC));
		is("55ac046e", pbkdf2("passwd".getBytes(), "salt".getBytes(), 1, 16, HashFnSha256));
		assertNull(pbkdf2(ABC, ABC, 1, 16, 5));
		is("77d65762", scryptKey(E, E, 16, 1, 1, 16));
		assertFalse(java.util.Arrays.equals(secureRand(8), secureRandFatal(8)));
		assertThrows(Exception.class, () -> secureRand(-1));
		assertEquals("could not decrypt key with given password", getErrDecrypt().getMessage());
		setErrDecrypt(new Exception("x"));
		assertEquals("x", getErrDecrypt().getMessage());
	}
}
