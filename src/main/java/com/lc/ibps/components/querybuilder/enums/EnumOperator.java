/*
 * Operators a rule may carry; in the tests each parser accepts exactly one of them.
 */
package com.lc.ibps.components.querybuilder.enums;

/**
 * 规则操作符。
 *
 */
public enum EnumOperator {
	EQUAL,
	NOT_EQUAL,
	GREATER,
	GREATER_OR_EQUAL,
	LESS,
	LESS_OR_EQUAL,
	BEGINS_WITH,
	NOT_BEGINS_WITH,
	CONTAINS,
	NOT_CONTAINS,
	ENDS_WITH,
	NOT_ENDS_WITH,
	IS_NULL,
	IS_NOT_NULL,
	IS_NONE;
}
