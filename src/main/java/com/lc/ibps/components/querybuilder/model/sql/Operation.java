/*
 * Pairs a SQL fragment with its parameter values, plus flags saying whether the fragment takes
 * value parameters and whether the field itself is passed as one.
 */
package com.lc.ibps.components.querybuilder.model.sql;

/**
 * sql操作，包含sql片段及其参数值。
 *
 */
public class Operation {

	private StringBuffer sql;
	private Object[] values;
	// sql是否带有值参数
	private boolean hasValue = true;
	// 字段是否作为参数
	private boolean hasField = false;

	/**
	 * Stores the buffer and array references as given, so later changes through getSql or
	 * getValues show in this object; hasValue starts true and hasField false.
	 */
	public Operation(StringBuffer sql, Object... values) {
		this.sql = sql;
		this.values = values;
	}

	public StringBuffer getSql() {
		return sql;
	}

	public Object[] getValues() {
		return values;
	}

	public boolean isHasValue() {
		return hasValue;
	}

	public void setHasValue(boolean hasValue) {
		this.hasValue = hasValue;
	}

	public boolean isHasField() {
		return hasField;
	}

	public void setHasField(boolean hasField) {
		this.hasField = hasField;
	}
}
