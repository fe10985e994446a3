/*
 * Stand-in for the maker's own com.dalnovex.galaxy.util library, which no registry serves:
 * only the member that this project calls.
 */
package com.dalnovex.galaxy.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/** An input stream over the file at path; the caller closes it. */
	public static InputStream readFileStream(String path) throws IOException {
		return new FileInputStream(path);
	}
}
