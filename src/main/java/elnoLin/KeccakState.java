/*
 * Lists the operations of a Keccak hash state, implemented by a native-backed proxy.
 */
package elnoLin;

public interface KeccakState {
	
	byte[] sum(byte[] b);
	
	long blockSize();
	
	long read(byte[] p0) throws Exception;
	
	void reset();
	
	long size();
	
	long write(byte[] p0) throws Exception;
	
}
