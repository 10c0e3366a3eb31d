/*
 * Stand-in for the JDK's old sun.misc.BASE64Encoder, gone since Java 9. It hands on to
 * java.util.Base64 and keeps the old output form: lines of 76 characters, each ended by a line
 * separator. It is patched into module jdk.unsupported and never ships in the jar.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

	public String encodeBuffer(byte[] buf) {
		String separator = System.lineSeparator();
		return Base64.getMimeEncoder(76, separator.getBytes()).encodeToString(buf) + separator;
	}
}
