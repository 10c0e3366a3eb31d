/*
 * Stand-in for the JDK's old sun.misc.BASE64Decoder, gone since Java 9. It hands on to
 * java.util.Base64, which skips the line separators of BASE64Encoder's output. It is patched into
 * module jdk.unsupported and never ships in the jar.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String str) {
		return Base64.getMimeDecoder().decode(str);
	}
}
