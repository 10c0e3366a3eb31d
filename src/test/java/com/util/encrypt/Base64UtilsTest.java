package com.util.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Base64UtilsTest {

	@Test
	public void encodesAndDecodesUtf8() {
		String encoded = Base64Utils.base64Encoder("题库");
		assertEquals("6aKY5bqT" + System.lineSeparator(), encoded);
		assertEquals("题库", Base64Utils.base64Decoder(encoded));
	}

	@Test
	public void breaksLongOutputIntoLinesOf76() {
		String[] lines = Base64Utils.base64Encoder("x".repeat(60)).split(System.lineSeparator());
		assertEquals(2, lines.length);
		assertEquals(76, lines[0].length());
		assertEquals("x".repeat(60), Base64Utils.base64Decoder(String.join(System.lineSeparator(), lines)));
	}

	@Test
	public void emptyOrBrokenGivesNull() {
		assertNull(Base64Utils.base64Encoder(""));
		assertNull(Base64Utils.base64Encoder(null));
		assertNull(Base64Utils.base64Decoder(""));
		assertNull(Base64Utils.base64Decoder("A"));
	}
}
