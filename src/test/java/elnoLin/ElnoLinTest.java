package elnoLin;

import static elnoLin.ElnoLin.*;
import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.HexFormat;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class ElnoLinTest {
	static final byte[] E = {}, ABC = "abc".getBytes();

	static String hex(byte[] b) {
		return HexFormat.of().formatHex(b);
	}

	@Test
	public void hashById() throws Exception {
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(ABC), hash(ABC, HashFnSha256));
		assertArrayEquals(MessageDigest.getInstance("SHA-512").digest(ABC), hash(ABC, HashFnSha512));
		assertTrue(hex(hash(E, HashFnKeccak512)).startsWith("0eab42de4c3ceb92"));
		assertEquals("9c1185a5c5e9fc54612808977ee8f548b2258d31", hex(hash(E, HashFnRipemd160)));
		assertNull(hash(ABC, 5));
	}

	@Test
	public void keccak() {
		assertEquals("4e03657aea45a94fc7d47ba826c8d667c0d1e6e33a64a036ec44f58fa12d6c45", hex(keccak256(ABC)));
		assertArrayEquals(hash(ABC, HashFnKeccak512), keccak512(ABC));
	}

	@Test
	public void keccakState() throws Exception {
		KeccakState k = newKeccakState();
		assertEquals(32, k.size());
		assertEquals(136, k.blockSize());
		k.write("ab".getBytes());
		k.write("c".getBytes());
		assertArrayEquals(keccak256(ABC), k.sum(null));
		byte[] out = new byte[64];
		assertEquals(64, k.read(out));
		assertTrue(hex(out).startsWith(hex(keccak256(ABC))));
		assertArrayEquals(keccak256(E), hashData(k, E));
	}

	@Test
	public void hmac() throws Exception {
		Mac m = Mac.getInstance("HmacSHA512");
		m.init(new SecretKeySpec(ABC, "HmacSHA512"));
		assertArrayEquals(m.doFinal(E), hmacSha512(ABC, E));
	}
}
