/*
 * Checks that an object is neither null nor the empty string; a blank " " counts as not empty.
 */
package com.lc.ibps.base.core.util;

/**
 * 对象工具类。
 *
 */
public class BeanUtils {

	/**
	 * 对象不为null且不为空字符串
	 */
	public static boolean isNotEmpty(Object o) {
		return o != null && !"".equals(o);
	}
}
