/*
 * Read-only view of a rule as the parsers take it: field name, type name, value, operator and
 * field source.
 */
package com.lc.ibps.components.querybuilder.model;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;

/**
 * 规则接口。
 *
 */
public interface IRule {

	String getField();

	String getType();

	Object getValue();

	EnumOperator getOperator();

	String getField_source();
}
