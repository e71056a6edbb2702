/*
 * Plain mutable bean behind IRule; setters store values with no checks, so any property may stay
 * null.
 */
package com.lc.ibps.components.querybuilder.model;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;

/**
 * 规则。
 *
 */
public class Rule implements IRule {

	private String field;
	/**
	 * The tests use the type names varchar, clob, number and date, and the script tests show the
	 * type picks the getter and the comparison form.
	 */
	private String type;
	/**
	 * Any object; the tests pass strings, numbers, Dates and null.
	 */
	private Object value;
	private EnumOperator operator;
	// 字段来源
	private String field_source;

	@Override
	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	@Override
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public EnumOperator getOperator() {
		return operator;
	}

	public void setOperator(EnumOperator operator) {
		this.operator = operator;
	}

	/**
	 * Per SqlRuleParserTest, null, blank, form_field, custom and script keep the field inline in
	 * the SQL, while any other value turns it into a ? parameter.
	 */
	@Override
	public String getField_source() {
		return field_source;
	}

	public void setField_source(String field_source) {
		this.field_source = field_source;
	}
}
