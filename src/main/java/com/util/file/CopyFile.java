package com.util.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CopyFile {

	/**
	 * 复制文件
	 * @param from 源文件
	 * @param to 目标文件
	 */
	public static void copy(String from, String to) throws IOException {
		Files.copy(Paths.get(from), Paths.get(to));
	}
}
