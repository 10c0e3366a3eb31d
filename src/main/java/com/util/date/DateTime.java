package com.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {

	/**
	 * 当前时间，格式为"yyyy-MM-dd HH:mm:ss"
	 */
	public static String getDate() {
		return getDate("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 按指定格式返回当前时间
	 */
	public static String getDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
