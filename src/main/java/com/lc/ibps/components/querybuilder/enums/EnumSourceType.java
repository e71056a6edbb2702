/*
 * Kinds of field source, each paired with the lowercase string a rule stores in field_source,
 * which getValue returns.
 */
package com.lc.ibps.components.querybuilder.enums;

/**
 * 字段来源类型。
 *
 */
public enum EnumSourceType {
	FORM_FIELD("form_field"),
	CUSTOM("custom"),
	SCRIPT("script");

	private final String value;

	EnumSourceType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
