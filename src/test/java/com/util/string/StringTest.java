package com.util.string;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.Set;

import org.junit.Test;

public class StringTest {

	@Test
	public void encodeDefaultsNulls() {
		assertEquals("", Encode.nullToBlank(null));
		assertEquals("5", Encode.nullToBlank(5));
		assertEquals("0", Encode.nullToZero(null));
		assertEquals("x", Encode.nullToDefault(null, "x"));
	}

	@Test
	public void encodeEscapesHtmlAndXmlAndBack() {
		String html = Encode.HtmlEncode("<a href='x'>\r\n;\"");
		assertEquals("&lt;a&nbsp;href=&#39x&#39&gt;<br>&#59&quot;", html);
		assertEquals("<a href='x'>\r\n;\"", Encode.NoramlEncode(html));
		assertEquals("Tom&nbsp;&amp;&nbsp;Jerry", Encode.HtmlEncode("Tom & Jerry"));
		assertEquals("a &quot; b &#59", Encode.NoramlEncode(Encode.HtmlEncode("a &quot; b &#59")));
		assertEquals("a&amp;b&lt;c&gt;&quot;&#xD;&#xA;&#xA;", Encode.XMLEncode("a&b<c>\"\r\n\n"));
		assertEquals("say &quot;hi&quot;", Encode.editEncode("say \"hi\""));
		assertEquals(" ", Encode.editEncode(" "));
		assertEquals("a&nbsp;b&nbsp;&nbsp;&nbsp;&nbsp;&lt;", Encode.Htmlbeizu("a b\n<"));
		assertNull(Encode.Htmlbeizu(null));
	}

	@Test
	public void encodeReplacesWithoutRescanning() {
		assertEquals("aYYb", Encode.replace("aXXb", "X", "Y"));
		assertEquals("ba", Encode.replace("aaa", "aa", "b"));
		assertEquals("XaX", Encode.replace("a", "a", "XaX"));
		assertEquals("it`s", Encode.filterQuot("it's"));
		assertEquals("it's", Encode.restoreQuot("it`s"));
		assertEquals("'x'", Encode.convertQuot("\"x\""));
	}

	@Test
	public void encodeFormatsMoneyAndNumbers() {
		Encode encode = new Encode();
		assertEquals("0.50", encode.getMoneyFormat(0.5));
		assertEquals("1234.50", encode.getMoneyFormat("1234.5"));
		assertEquals("0.00", encode.getMoneyFormat((String) null));
		assertEquals("1.50", encode.getMoneyFormat(1.5f));
		assertEquals("0.3", encode.getNumbFormat("0.26"));
		assertEquals("1.000", encode.numFormat("1"));
	}

	@Test(expected = NumberFormatException.class)
	public void encodeRefusesMoneyThatIsNoNumber() {
		new Encode().getMoneyFormat("abc");
	}

	@Test
	public void encodeConvertsHexBytesAndChars() {
		assertEquals("AB", Encode.byteToHexString((byte) 0xAB));
		assertEquals("00FF", Encode.byteToHexString(new byte[] { 0, -1 }));
		assertEquals("0041", Encode.charToHexString('A'));
		assertArrayEquals(new byte[] { -1, 1 }, Encode.hexStringToByte("ff01f"));
		assertEquals('中', Encode.byteToChar(Encode.charToByte('中')));
		assertEquals(4, Encode.stringToByte("中a").length);
		assertEquals("中a", Encode.byteToString(Encode.stringToByte("中a")));
	}

	@Test
	public void encodeMeasuresAndCutsText() {
		assertEquals(3, Encode.getStrLen("中a"));
		assertEquals("ab", Encode.subString("ab中", 4, "UTF-8"));
		assertEquals("ab中", Encode.subString("ab中", 5, "UTF-8"));
		assertEquals("", Encode.subString("中", 2, "UTF-8"));
		assertEquals("", Encode.subString("abc", 0, "UTF-8"));
		assertEquals("", Encode.subString("abc", 1, "no-such-charset"));
		assertEquals(2, Encode.getCount("a,,b", ","));
		assertEquals(3, Encode.getCount("a;b,c", ",;"));
		assertEquals(0, Encode.getCount(null, ","));
	}

	@Test
	public void percentOfTotal() {
		assertEquals("33.33%", Percent.getPercent(1, 3, "0.00"));
		assertEquals("0.00%", Percent.getPercent(5, 0, "0.00"));
	}

	@Test
	public void resourceBundleReadsClassPathProperties() {
		assertTrue(PublicResourceBundle.getProperty("fileconvertserver", "docservice.url").startsWith("http://localhost:"));
		assertEquals("男,女", PublicResourceBundle.getProperty("code", "sex.name"));
	}

	@Test(expected = MissingResourceException.class)
	public void resourceBundleRefusesMissingKey() {
		PublicResourceBundle.getProperty("code", "no.such.key");
	}

	@Test
	public void uuidIsMd5AndDiffersWithinAMillisecond() {
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < 1000; i++) {
			assertTrue(ids.add(UUID.getNewUUID()));
		}
		assertTrue(ids.iterator().next().matches("[0-9A-F]{32}"));
	}
}
