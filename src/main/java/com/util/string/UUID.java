package com.util.string;

import com.util.date.DateTime;
import com.util.encrypt.MD5;

public class UUID {
	
	private static long count = 0;

	/**
	 * 根据算法获得唯一序号
	 */
	public static synchronized String getNewUUID(){
		// The input is the current time down to the millisecond and the number of the call, so
		// two calls in the same millisecond differ.
		String curdate = DateTime.getDate("yyyyMMddHHmmssS") + "-" + (++count);
		String md5_uuid = MD5.getEncryptPwd(curdate);
		return md5_uuid;
	}
}
