/*
 * Static helpers that escape text for HTML and XML and undo the HTML escaping, all built on
 * replace, which swaps every non-overlapping match from left to right. Instance methods format
 * numbers through three DecimalFormat fields held per instance. Further static helpers turn bytes
 * and chars into hex strings and into big-endian byte pairs, measure and cut strings by their
 * encoded byte length, swap quote characters and count tokens. In each encoder "&" is replaced
 * first, so the "&" of entities added by later steps is never escaped again.
 */
package com.util.string;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

public class Encode {

	/**
	 * Two forced decimals and no forced integer digit, so 0.5 formats as ".50" and the callers add
	 * the leading zero; the pattern has no grouping, so 1234.5 gives "1234.50".
	 */
	DecimalFormat df = new DecimalFormat("##.00");
	/**
	 * Three forced decimals, used by numFormat.
	 */
	DecimalFormat dfs = new DecimalFormat("##.000");
	/**
	 * One forced decimal, used by getNumbFormat, so "3" gives "3.0".
	 */
	DecimalFormat df1 = new DecimalFormat("##.0");

	public Encode() {
	}


	/**
	 * Gives the object's toString text, or "" for null; an exception thrown by toString also
	 * yields "".
	 */
	public static String nullToBlank(Object oTempObject) {
		try {
			if (oTempObject == null)
				return "";
			else
				return oTempObject.toString();
		} catch (Exception e) {
			return "";
		}

	}

	/**
	 * Same as nullToBlank, but "0" is the fallback.
	 */
	public static String nullToZero(Object oTempObject) {
		try {
			if (oTempObject == null)
				return "0";
			else
				return oTempObject.toString();
		} catch (Exception e) {
			return "0";
		}

	}

	/**
	 * Same as nullToBlank, but the caller's defaultvalue is the fallback, and it is returned as
	 * given, even when null.
	 */
	public static String nullToDefault(Object oTempObject, String defaultvalue) {
		try {
			if (oTempObject == null)
				return defaultvalue;
			else
				return oTempObject.toString();
		} catch (Exception e) {
			return defaultvalue;
		}

	}

	/**
	 * "&" is escaped first so that the "&" inside entities added by later steps is not escaped
	 * again; the ";" step also escapes the ";" of "&amp;", which the step after it puts back.
	 * "\r\n" is replaced before "\n" so that a CRLF becomes one <br>, not two.
	 */
	public static String HtmlEncode(String sInputString) {
		String sTemp = "";
		sTemp = replace(sInputString, "&", "&amp;");
		sTemp = replace(sTemp, ";", "&#59");
		sTemp = replace(sTemp, "&amp&#59", "&amp;");
		sTemp = replace(sTemp, "<", "&lt;");
		sTemp = replace(sTemp, ">", "&gt;");
		sTemp = replace(sTemp, "\r\n", "<br>");
		sTemp = replace(sTemp, "\n", "<br>");
		sTemp = replace(sTemp, " ", "&nbsp;");
		sTemp = replace(sTemp, "'", "&#39");
		sTemp = replace(sTemp, "\"", "&quot;");
		return sTemp;

	}

	/**
	 * Turns the entities from HtmlEncode back into characters. Each step works on the output of
	 * the step before it, and "&amp;" comes last so that the "&" it gives back starts no entity.
	 */
	public static String NoramlEncode(String sInputString) {
		String sTemp = "";
		sTemp = replace(sInputString, "&lt;", "<");
		sTemp = replace(sTemp, "&gt;", ">");
		// Every "<br>" comes back as "\r\n", so a lone "\n" that HtmlEncode turned into "<br>"
		// decodes as "\r\n".
		sTemp = replace(sTemp, "<br>", "\r\n");
		sTemp = replace(sTemp, "&nbsp;", " ");
		sTemp = replace(sTemp, "&#39", "'");
		sTemp = replace(sTemp, "&#59", ";");
		sTemp = replace(sTemp, "&quot;", "\"");
		sTemp = replace(sTemp, "&amp;", "&");
		return sTemp;
	}

	/**
	 * Matches are found from left to right and cannot overlap, and inserted text is never scanned
	 * again: replace("aaa", "aa", "b") matches at 0, jumps to 2, finds no match there, and returns
	 * "b" + "a" = "ba".
	 */
	public static String replace(String str, String tag, String rep) {
		int i = 0;
		int j = 0;
		String result = "";
		String temp = str;
		int tagLen = tag.length();
		while (i < str.length()) {
			if (str.substring(i).startsWith(tag)) {
				temp = str.substring(j, i) + rep;
				result = result + temp;
				i += tagLen;
				j = i;
			} else
				i++;
		}
		// Appends the text after the last match; with no match j is still 0, so the whole input is
		// returned.
		result = result + str.substring(j);
		return result;
	}

	/**
	 * Like HtmlEncode, but line breaks become character references and spaces and apostrophes stay
	 * as they are; "\r\n" is handled before "\n" so that a CRLF becomes "&#xD;&#xA;" and not
	 * "\r&#xA;".
	 */
	public static String XMLEncode(String s){
		String sTemp = replace(s,"&","&amp;");
		sTemp = replace(sTemp,"<","&lt;");
		sTemp = replace(sTemp,">","&gt;");
		sTemp = replace(sTemp,"\r\n","&#xD;&#xA;");
		sTemp = replace(sTemp,"\n","&#xA;");
		sTemp = replace(sTemp,"\"","&quot;");
	  	return sTemp;
   }

	
	/**
	 * Escapes only double quotes; null, empty and all-whitespace input is returned unchanged, so
	 * null stays null.
	 */
	public static String editEncode(String s) {
		String re = null;
		if(s!=null&&!s.trim().equals("")){
			re = replace(s,"\"","&quot;");
		}else{
			re = s;
		}
	  	return re;
   }

	
	/**
	 * Like HtmlEncode, but each line break becomes four "&nbsp;" instead of "<br>" and ";" is not
	 * escaped; null and blank input come back unchanged. Spaces are replaced after line breaks,
	 * and "&nbsp;" holds no space, so it is not touched again.
	 */
	public static String Htmlbeizu(String s){
		String re = null;
		
		if(s!=null&&!s.trim().equals("")){
			re = replace(s,"&","&amp;");
			re = replace(re,"<","&lt;");
			re = replace(re,">","&gt;");
			re = replace(re,"\r\n","&nbsp;&nbsp;&nbsp;&nbsp;");
			re = replace(re,"\n","&nbsp;&nbsp;&nbsp;&nbsp;");
			re = replace(re," ","&nbsp;");
			re = replace(re,"'","&#39");
			re = replace(re,"\"","&quot;");
		}else{
			re = s;
		}
	  	return re;

	}

	/**
	 * 根据格式字符串,获得金钱格式的字符串
	 * 
	 * @param money
	 *            double 金额
	 * @return String 特定格式的金额
	 */
	public String getMoneyFormat(double money) {
		// 0为占位符，#为可选字符
		String sMoney = "";
		sMoney = df.format(money); // format 返回的是字符串

		// A value between -1 and 1 formats with nothing before the point, e.g. 0.5 gives ".50", so
		// "0" is put in front to give "0.50".
		if (sMoney.indexOf(".") == 0)
			sMoney = "0" + sMoney;
		return sMoney;
	}
	
	public String getMoneyFormat(String money) {
		if(money == null) return "0.00";
		String sMoney = "";
		// A string that is not a number makes parseDouble throw NumberFormatException, which is
		// not caught here.
		double moneyD =Double.parseDouble(money);
		sMoney = df.format(moneyD); // format 返回的是字符串
		if (sMoney.indexOf(".") == 0)
			sMoney = "0" + sMoney;
		return sMoney;
	}
	public String getNumbFormat(String number){
		// Null gives "0.00"; any other input goes through df1, so "7.25" gives "7.2" or "7.3" by
		// DecimalFormat rounding, and "0.5" gives ".5" and then "0.5".
		if(number == null) return "0.00";
		String sMoney = "";
		double moneyD =Double.parseDouble(number);
		sMoney = df1.format(moneyD); // format 返回的是字符串
		if (sMoney.indexOf(".") == 0)
			sMoney = "0" + sMoney;
		return sMoney;
	}
	
	public String getMoneyFormat(float money) {
		// 0为占位符，#为可选字符
		String sMoney = "";
		// The float is widened to double before formatting, and the leading zero is added as in
		// the double version.
		sMoney = df.format(money); // format 返回的是字符串

		if (sMoney.indexOf(".") == 0)
			sMoney = "0" + sMoney;
		return sMoney;
	}
	/**
	 * 3位数小数点格式化
	 */
	
	public String numFormat(String sNumber) {
		if(sNumber == null) return "0.000";
		String sFormatNumber = "";
		// As with getMoneyFormat, 0.25 formats as ".250" and becomes "0.250"; bad input throws
		// NumberFormatException.
		double moneyD =Double.parseDouble(sNumber);
		sFormatNumber = dfs.format(moneyD); // format 返回的是字符串
		if (sFormatNumber.indexOf(".") == 0)
			sFormatNumber = "0" + sFormatNumber;
		return sFormatNumber;
	}

	public static String byteToHexString(byte b) {
		String s[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A",
				"B", "C", "D", "E", "F" };
		// The byte is widened to int before masking, so a negative byte still gives indexes 0 to
		// 15: (byte) 0xAB & 0xf0 is 0xA0, shifted to 10 ("A"), and & 0xf gives 11 ("B"), so the
		// result is "AB".
		return s[(b & 0xf0) >> 4] + s[b & 0xf];
	}

	public static String byteToHexString(byte b[]) {
		String s = "";
		// Two hex digits per byte in array order; an empty array gives "".
		for (int i = 0; i < b.length; i++) {
			s = s + byteToHexString(b[i]);
		}
		return s;
	}

	public static byte[] charToByte(char c) {
		byte b[] = new byte[2];
		// High byte first: the char 0x4E2D gives {0x4E, 0x2D}.
		b[0] = (byte) ((c & 0xff00) >> 8);
		b[1] = (byte) (c & 255);
		return b;
	}

	public static char byteToChar(byte b[]) {
		// Masks only the low byte; the sign bits of b[0] fall above bit 15 and the char cast drops
		// them, so {(byte) 0x80, 0x01} gives 0x8001.
		return (char) (b[0] << 8 | b[1] & 255);
	}

	public static String charToHexString(char c) {
		return byteToHexString(charToByte(c));
	}

	public static byte[] hexStringToByte(String s) {
		// Two hex digits per byte, and an odd last character is ignored: "0AFF" gives {10, -1},
		// since 255 cast to byte is -1. A pair that is not hex throws NumberFormatException.
		byte b[] = new byte[s.length() / 2];
		for (int i = 0; i < s.length() / 2; i++) {
			String ss = s.substring(2 * i, 2 * i + 2);
			b[i] = (byte) Integer.parseInt(ss, 16);
		}

		return b;
	}

	public static byte[] stringToByte(String s) {
		// Two bytes per char, high byte first, as in charToByte; byteToString reverses this.
		byte b[] = new byte[2 * s.length()];
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			b[2 * i + 0] = (byte) ((ch & 0xff00) >> 8);
			b[2 * i + 1] = (byte) (ch & 255);
		}

		return b;
	}

	public static String byteToString(byte b[]) {
		byte t[] = new byte[2];
		// Reads the bytes in pairs and drops an odd last byte; t is reused for every pair, since
		// byteToChar only reads it.
		char c[] = new char[b.length / 2];
		for (int i = 0; i < b.length / 2; i++) {
			t[0] = b[2 * i + 0];
			t[1] = b[2 * i + 1];
			c[i] = byteToChar(t);
		}

		return new String(c);
	}

	/*
	 * 过滤单引号（')
	 */
	public static String filterQuot(String s) {
		// Every apostrophe becomes a backtick; restoreQuot maps every backtick back, including any
		// that were in the text before.
		String rtn = replace(s, "'", "`");
		return rtn;
	}

	/*
	 * 还原单引号（`）为单引号（'）
	 */
	public static String restoreQuot(String s) {
		return replace(s, "`", "'");
	}

	/*
	 * 替换双引号（")为单引号（'）
	 */
	public static String convertQuot(String content) {
		return replace(content, "\"", "'");
	}
	
	public static int getStrLen(String ss){
		String a = ss;
		try{
			// The GB2312 bytes are decoded as ISO-8859-1, one char per byte, so the length is the
			// GB2312 byte count and each Chinese character counts 2; if the conversion fails, the
			// char count of the input is returned.
			a = new String(ss.getBytes("gb2312"),"iso-8859-1");
		}
		catch(Exception e){}
		return(a.length());
	}

	public static String subString(String str, int length, String encoding) {
		try {
         	// Returns the longest prefix whose bytes in the given encoding fit in length, without
         	// splitting a character; text that already fits is returned whole, before length is
         	// checked.
         	byte[] mybytes = str.getBytes(encoding);
            if (mybytes.length <= length)
                return str;
            else if (length < 1)
                return "";
             // Grows the prefix by one char at a time: for "ab中" in GBK with length 3 the prefixes
             // take 1, 2 and 4 bytes, so at i = 2 the result is "ab".
             for (int i = 0; i < str.length(); i++) {
                String aTestStr = str.substring(0, i + 1);
                int nDestLength = aTestStr.getBytes(encoding).length;
                if (nDestLength > length) {
                    if (i == 0)
                        return "";
                    else
                        return str.substring(0, i);
                }
            }
            return str;
        } catch(Exception ex) {
            // An unsupported encoding name ends up here and gives "".
            ex.printStackTrace();
            return "";
        }
    }
	
	/*
	 *  返回以 sub 中的字符为分隔符切分后的片段个数
	 */
	public static int getCount(String str , String sub){
		if (str == null) return 0;
		// Each character of sub is a separate delimiter, and runs of delimiters give no empty
		// tokens: "a,,b" with "," counts 2; null str counts 0.
		StringTokenizer s = new StringTokenizer(str,sub);
		return s.countTokens();
	}
}
