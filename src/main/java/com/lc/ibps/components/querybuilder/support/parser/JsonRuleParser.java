/*
 * Holds the expand parameters handed to each rule parser; the map is kept by reference and stays
 * null until set.
 */
package com.lc.ibps.components.querybuilder.support.parser;

import java.util.Map;

/**
 * JSON规则解析类，持有解析规则所需的扩展参数。
 *
 */
public class JsonRuleParser {

	// 扩展参数，如 bo -> code
	private Map<String, Object> expandParams;

	public Map<String, Object> getExpandParams() {
		return expandParams;
	}

	public void setExpandParams(Map<String, Object> expandParams) {
		this.expandParams = expandParams;
	}
}
