/*
 * Blank check where null, empty and whitespace-only strings all count as blank, by trimming.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具类。
 *
 */
public class StringUtil {

	/**
	 * 字符串为null、空或只有空白
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}
}
