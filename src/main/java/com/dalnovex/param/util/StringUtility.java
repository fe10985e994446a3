/*
 * Whitespace-only strings count as non-empty, because only the length is tested.
 */
package com.dalnovex.param.util;

public class StringUtility {

	/** null或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
