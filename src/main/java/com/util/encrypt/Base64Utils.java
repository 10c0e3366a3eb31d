/*
 * Converts text to and from Base64 through its UTF-8 bytes, using the JDK's internal sun.misc
 * encoder and decoder. Both methods return null for null or empty input, and also when an
 * exception is caught, after printing its stack trace.
 */
package com.util.encrypt;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * Base64工具类
 * <p>用于字符串与Base64字符串之间的编码和解码
 */
public class Base64Utils{
	
	/**
     * 编码
     * @param str 待编码字符串
     * @return 返回Base64编码后的字符串
     */
    public static String base64Encoder(String str) {
        // 编码
    	String temp = null;
        try {
           if(str != null && !"".equals(str)){
        	   byte[] b = str.getBytes("UTF-8"); // UTF-8
        	   // encodeBuffer breaks its output into lines, each ending with a line separator, so
        	   // the result carries a trailing newline.
        	   temp = new BASE64Encoder().encodeBuffer(b);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 解码
     * @param str 待解码字符串   
     * @return 返回Base64解码后的字符串
     */
    public static String base64Decoder(String str) {
        // 解码
    	String result = null;
    	if(str != null && !"".equals(str)){
	    	try {
	            byte[] b = new BASE64Decoder().decodeBuffer(str);
	            result = new String(b, "UTF-8"); // UTF-8
	        } catch (Exception e) {
	        	result = null;
	            e.printStackTrace();
	        }
    	}
    	return result;
    }
}
