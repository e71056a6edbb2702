/*
 * Map lookup that tolerates a null map and returns null for it.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

/**
 * Map工具类。
 *
 */
public class MapUtil {

	/**
	 * 取map中key对应的值，map为null时返回null
	 */
	public static Object get(Map<?, ?> map, Object key) {
		return map == null ? null : map.get(key);
	}
}
