/*
 * Stand-in for the maker's own com.dalnovex.galaxy.util library, which no registry serves:
 * only the member that this project calls.
 */
package com.dalnovex.galaxy.util;

public class JsonUtils {

	/**
	 * Camel case from underscores: each word after an underscore starts upper case, the rest is
	 * lower case. "_CD_CARD_ARCH" gives "CdCardArch", "CLIENT_NO" gives "clientNo".
	 */
	public static String convertHumpCase(String text) {
		String[] words = text.split("_");
		StringBuilder sb = new StringBuilder(words[0].toLowerCase());
		for (int i = 1; i < words.length; i++) {
			if (words[i].length() > 0) {
				sb.append(words[i].substring(0, 1).toUpperCase()).append(words[i].substring(1).toLowerCase());
			}
		}
		return sb.toString();
	}
}
