/*
 * Tests the script rule parsers, each of which turns one rule into a Java-like boolean expression
 * string built on the JsonRuleParser's "bo" code. Every case runs canParse, then parse2, on a rule
 * for field "f" and compares the exact text. Expressions read the field with a getter chosen by
 * the rule type, apply the operator and escape string values, and negated operators prefix a !.
 * Further tests pin down which operator each parser accepts and how parse2 prefers a non-empty
 * beforeParse result.
 */
package com.lc.ibps.components.querybuilder.support.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.model.Rule;
import com.lc.ibps.components.querybuilder.support.parser.script.*;

/**
 * 脚本条件规则解析测试。
 *
 */
public class ScriptRuleParserTest {

	/**
	 * Package-visible so that SqlRuleParserTest reuses it; sets every property with no checks.
	 */
	static Rule rule(String field, String type, EnumOperator operator, Object value, String fieldSource) {
		Rule rule = new Rule();
		rule.setField(field);
		rule.setType(type);
		rule.setOperator(operator);
		rule.setValue(value);
		rule.setField_source(fieldSource);
		return rule;
	}

	/**
	 * Each call builds a new parser over an immutable map whose "bo" entry maps "code" to "order",
	 * the name the expected scripts call methods on.
	 */
	static JsonRuleParser jsonRuleParser() {
		Map<String, Object> expandParams = Collections.<String, Object>singletonMap("bo",
				Collections.singletonMap("code", "order"));
		JsonRuleParser parser = new JsonRuleParser();
		parser.setExpandParams(expandParams);
		return parser;
	}

	/** 解析器能解析规则，并返回parse2的结果 */
	private static Object parse(IRuleParser ruleParser, IRule rule) {
		// Asserting canParse first makes a test fail on the wrong parser before parse2 can run.
		assertTrue(ruleParser.canParse(rule));
		return ruleParser.parse2(rule, jsonRuleParser());
	}

	private static String parse(IRuleParser ruleParser, String type, EnumOperator operator, Object value) {
		// Fixes the field name "f" and a null field source; the cast throws ClassCastException if
		// a parser returns anything but a String.
		return (String) parse(ruleParser, rule("f", type, operator, value, null));
	}

	@Test
	public void equal() {
		// A string value is quoted, and the second case shows the quote and the backslash each
		// escaped with a backslash: a"b\ becomes "a\"b\\" inside the script.
		assertEquals("((order.get(\"f\")).equals(\"a\"))", parse(new EqualRuleParser(), "varchar", EnumOperator.EQUAL, "a"));
		assertEquals("((order.get(\"f\")).equals(\"a\\\"b\\\\\"))", parse(new EqualRuleParser(), "varchar", EnumOperator.EQUAL, "a\"b\\"));
	}

	@Test
	public void notEqual() {
		// Negated operators wrap the positive expression in a leading !, and a number type reads
		// the field through getNum and compares with == and an unquoted value.
		assertEquals("!((order.getNum(\"f\"))==5)", parse(new NotEqualRuleParser(), "number", EnumOperator.NOT_EQUAL, 5));
		assertEquals("!((order.get(\"f\")).equals(\"a\\\"b\\\\\"))", parse(new NotEqualRuleParser(), "varchar", EnumOperator.NOT_EQUAL, "a\"b\\"));
	}

	@Test
	public void greater() {
		assertEquals("((order.getNum(\"f\"))>5)", parse(new GreaterRuleParser(), "number", EnumOperator.GREATER, 5));
	}

	@Test
	public void greaterOrEqual() {
		assertEquals("((order.getNum(\"f\"))>=5)", parse(new GreaterOrEqualRuleParser(), "number", EnumOperator.GREATER_OR_EQUAL, 5));
	}

	@Test
	public void less() {
		assertEquals("((order.getNum(\"f\"))<5)", parse(new LessRuleParser(), "number", EnumOperator.LESS, 5));
	}

	@Test
	public void lessOrEqual() {
		assertEquals("((order.getNum(\"f\"))<=5)", parse(new LessOrEqualRuleParser(), "number", EnumOperator.LESS_OR_EQUAL, 5));
	}

	@Test
	public void beginsWith() {
		// String tests map to the Java String methods startsWith, contains and endsWith, called on
		// the value read with get.
		assertEquals("((order.get(\"f\")).startsWith(\"a\"))", parse(new BeginsWithRuleParser(), "varchar", EnumOperator.BEGINS_WITH, "a"));
		assertEquals("((order.get(\"f\")).startsWith(\"a\\\"b\\\\\"))", parse(new BeginsWithRuleParser(), "varchar", EnumOperator.BEGINS_WITH, "a\"b\\"));
	}

	@Test
	public void notBeginsWith() {
		assertEquals("!((order.get(\"f\")).startsWith(\"a\"))", parse(new NotBeginsWithRuleParser(), "varchar", EnumOperator.NOT_BEGINS_WITH, "a"));
		assertEquals("!((order.get(\"f\")).startsWith(\"a\\\"b\\\\\"))", parse(new NotBeginsWithRuleParser(), "varchar", EnumOperator.NOT_BEGINS_WITH, "a\"b\\"));
	}

	@Test
	public void contains() {
		assertEquals("((order.get(\"f\")).contains(\"a\"))", parse(new ContainsRuleParser(), "varchar", EnumOperator.CONTAINS, "a"));
		assertEquals("((order.get(\"f\")).contains(\"a\\\"b\\\\\"))", parse(new ContainsRuleParser(), "varchar", EnumOperator.CONTAINS, "a\"b\\"));
	}

	@Test
	public void notContains() {
		assertEquals("!((order.get(\"f\")).contains(\"a\"))", parse(new NotContainsRuleParser(), "varchar", EnumOperator.NOT_CONTAINS, "a"));
		assertEquals("!((order.get(\"f\")).contains(\"a\\\"b\\\\\"))", parse(new NotContainsRuleParser(), "varchar", EnumOperator.NOT_CONTAINS, "a\"b\\"));
	}

	@Test
	public void endsWith() {
		assertEquals("((order.get(\"f\")).endsWith(\"a\"))", parse(new EndsWithRuleParser(), "varchar", EnumOperator.ENDS_WITH, "a"));
		assertEquals("((order.get(\"f\")).endsWith(\"a\\\"b\\\\\"))", parse(new EndsWithRuleParser(), "varchar", EnumOperator.ENDS_WITH, "a\"b\\"));
	}

	@Test
	public void notEndsWith() {
		assertEquals("!((order.get(\"f\")).endsWith(\"a\"))", parse(new NotEndsWithRuleParser(), "varchar", EnumOperator.NOT_ENDS_WITH, "a"));
		assertEquals("!((order.get(\"f\")).endsWith(\"a\\\"b\\\\\"))", parse(new NotEndsWithRuleParser(), "varchar", EnumOperator.NOT_ENDS_WITH, "a\"b\\"));
	}

	@Test
	public void isNull() {
		// IS_NULL ignores the rule value, which is null here, and compares the getter's result
		// with null.
		assertEquals("((order.get(\"f\"))==null)", parse(new IsNullRuleParser(), "varchar", EnumOperator.IS_NULL, null));
	}

	@Test
	public void isNotNull() {
		assertEquals("((order.get(\"f\"))!=null)", parse(new IsNotNullRuleParser(), "varchar", EnumOperator.IS_NOT_NULL, null));
	}

	@Test
	public void fieldGetterByType() {
		// Only date and number change the getter: date uses getDate and number uses getNum, while
		// clob and an unknown type fall back to get.
		IRuleParser isNull = new IsNullRuleParser();
		assertEquals("((order.getDate(\"f\"))==null)", parse(isNull, "date", EnumOperator.IS_NULL, null));
		assertEquals("((order.get(\"f\"))==null)", parse(isNull, "clob", EnumOperator.IS_NULL, null));
		assertEquals("((order.get(\"f\"))==null)", parse(isNull, "other", EnumOperator.IS_NULL, null));
	}

	@Test
	public void equalAndNotEqualByType() {
		IRuleParser equal = new EqualRuleParser();
		IRuleParser notEqual = new NotEqualRuleParser();
		// Equality depends on type: numbers use ==, strings and clob use equals, and dates compare
		// getTime() with the Date's milliseconds, so new Date(1000L) gives 1000.
		assertEquals("((order.getNum(\"f\"))==5)", parse(equal, "number", EnumOperator.EQUAL, 5));
		assertEquals("((order.get(\"f\")).equals(\"a\"))", parse(equal, "clob", EnumOperator.EQUAL, "a"));
		assertEquals("((order.getDate(\"f\")).getTime()==1000)", parse(equal, "date", EnumOperator.EQUAL, new Date(1000L)));
		assertEquals("!((order.get(\"f\")).equals(\"a\"))", parse(notEqual, "varchar", EnumOperator.NOT_EQUAL, "a"));
		assertEquals("!((order.get(\"f\")).equals(\"a\"))", parse(notEqual, "clob", EnumOperator.NOT_EQUAL, "a"));
		assertEquals("!((order.getDate(\"f\")).getTime()==1000)", parse(notEqual, "date", EnumOperator.NOT_EQUAL, new Date(1000L)));
	}

	@Test
	public void comparisonOnDate() {
		// Date comparisons go through getTime(), which turns each operator into a millisecond
		// comparison against 1000.
		Date date = new Date(1000L);
		assertEquals("((order.getDate(\"f\")).getTime()>1000)", parse(new GreaterRuleParser(), "date", EnumOperator.GREATER, date));
		assertEquals("((order.getDate(\"f\")).getTime()>=1000)", parse(new GreaterOrEqualRuleParser(), "date", EnumOperator.GREATER_OR_EQUAL, date));
		assertEquals("((order.getDate(\"f\")).getTime()<1000)", parse(new LessRuleParser(), "date", EnumOperator.LESS, date));
		assertEquals("((order.getDate(\"f\")).getTime()<=1000)", parse(new LessOrEqualRuleParser(), "date", EnumOperator.LESS_OR_EQUAL, date));
	}

	@Test
	public void canParseRefusesAnotherOperator() {
		// Parsers without a package prefix are script parsers; the last two are the SQL ones.
		IRuleParser[] parsers = { new EqualRuleParser(), new NotEqualRuleParser(), new GreaterRuleParser(),
				new GreaterOrEqualRuleParser(), new LessRuleParser(), new LessOrEqualRuleParser(),
				new BeginsWithRuleParser(), new NotBeginsWithRuleParser(), new ContainsRuleParser(),
				new NotContainsRuleParser(), new EndsWithRuleParser(), new NotEndsWithRuleParser(),
				new IsNullRuleParser(), new IsNotNullRuleParser(),
				new com.lc.ibps.components.querybuilder.support.parser.sql.IsNullRuleParser(),
				new com.lc.ibps.components.querybuilder.support.parser.sql.IsNoneRuleParser() };
		// Runs parallel to parsers: operators[i] is the only operator parsers[i] should accept, so
		// IS_NULL appears twice, once for each IsNullRuleParser.
		EnumOperator[] operators = { EnumOperator.EQUAL, EnumOperator.NOT_EQUAL, EnumOperator.GREATER,
				EnumOperator.GREATER_OR_EQUAL, EnumOperator.LESS, EnumOperator.LESS_OR_EQUAL,
				EnumOperator.BEGINS_WITH, EnumOperator.NOT_BEGINS_WITH, EnumOperator.CONTAINS,
				EnumOperator.NOT_CONTAINS, EnumOperator.ENDS_WITH, EnumOperator.NOT_ENDS_WITH,
				EnumOperator.IS_NULL, EnumOperator.IS_NOT_NULL, EnumOperator.IS_NULL, EnumOperator.IS_NONE };
		for (int i = 0; i < parsers.length; i++) {
			// Every enum value is tried on every parser, asserting true only where it equals the
			// paired operator; the message names the parser class and the operator.
			for (EnumOperator operator : EnumOperator.values()) {
				assertEquals(parsers[i].getClass().getName() + " " + operator, operator == operators[i],
						parsers[i].canParse(rule("f", "varchar", operator, null, null)));
			}
		}
	}

	@Test
	public void parse2TakesBeforeParseUnlessEmpty() {
		// A one-element array lets the anonymous subclass read a value that the test changes after
		// creating it.
		final String[] before = { "(x)" };
		// Overrides beforeParse on the script IsNullRuleParser to control what parse2 sees first.
		IRuleParser parser = new IsNullRuleParser() {
			@Override
			public String beforeParse(IRule rule, JsonRuleParser parser) {
				return before[0];
			}
		};
		// parse2 returns a non-empty beforeParse result unchanged.
		assertEquals("(x)", parse(parser, "varchar", EnumOperator.IS_NULL, null));
		// With an empty string, parse2 falls back to the normal IS_NULL script.
		before[0] = "";
		assertEquals("((order.get(\"f\"))==null)", parse(parser, "varchar", EnumOperator.IS_NULL, null));
	}
}
