package com.util.encrypt;

import com.util.string.Encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/**
	 * 返回字符串(UTF-8)的MD5摘要，32位十六进制
	 */
	public static String getEncryptPwd(String pwd) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return Encode.byteToHexString(md.digest(pwd.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
