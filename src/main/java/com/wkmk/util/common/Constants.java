package com.wkmk.util.common;

import com.util.string.PublicResourceBundle;

/**
 * 代码表：code.properties中 类型.id 与 类型.name 为逗号分隔、一一对应的代码值与名称
 */
public class Constants {
	private static final String CODE_FILE = "code";

	public static String[] getCodeTypeid(String codetype) {
		return PublicResourceBundle.getProperty(CODE_FILE, codetype + ".id").split(",");
	}

	public static String[] getCodeTypename(String codetype) {
		return PublicResourceBundle.getProperty(CODE_FILE, codetype + ".name").split(",");
	}
}
