/*
 * Looks up one string by key in a resource bundle loaded by base name for the default locale; a
 * missing bundle or key throws MissingResourceException.
 */
package com.util.string;

import java.util.ResourceBundle;

/**
 * 资源文件读取 
 * @sample  String url= PublicResourceBundle.getProperty("config", "url"); 读取config.properties配置文件的值
 */
public class PublicResourceBundle {
	public static String getProperty(String file, String property) {
		ResourceBundle messages = ResourceBundle.getBundle(file);
		String message = messages.getString(property);
		return message;
	}
}
