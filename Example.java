/**
 * Prints the lowercase hex keccak256 digest of the first argument's bytes.
 */
class Example {
	public static void main(String[] a) {
		System.out.println(java.util.HexFormat.of().formatHex(elnoLin.ElnoLin.keccak256(a[0].getBytes())));
	}
}
