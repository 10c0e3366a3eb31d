package com.util.file;

import java.io.File;

public class FileUtil {

	/**
	 * 目录是否存在
	 */
	public static boolean isExistDir(String path) {
		return new File(path).isDirectory();
	}

	/**
	 * 创建目录，包括不存在的上级目录
	 */
	public static boolean creatDir(String path) {
		return new File(path).mkdirs();
	}
}
