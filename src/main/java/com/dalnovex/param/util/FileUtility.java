/*
 * Creation failures are not reported, because the result of mkdirs is not checked.
 */
package com.dalnovex.param.util;

import java.io.File;

public class FileUtility {

	/** 目录不存在时创建，包括上级目录 */
	public static void createDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
}
