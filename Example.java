// Prints the Keccak-256 digest of the first argument in hex.
public class Example {
	public static void main(String[] a) {
		System.out.println(java.util.HexFormat.of().formatHex(elnoLin.ElnoLin.keccak256(a[0].getBytes())));
	}
}
