package com.util.string;

import com.util.date.DateTime;
import com.util.encrypt.MD5;

public class UUID {
	
	/**
	 * 根据算法获得唯一序号
	 */
	public static String getNewUUID(){
		// The input is the current time down to the millisecond, so two calls in the same
		// millisecond give the same value.
		String curdate = DateTime.getDate("yyyyMMddHHmmssS");
		String md5_uuid = MD5.getEncryptPwd(curdate);
		return md5_uuid;
	}
}
