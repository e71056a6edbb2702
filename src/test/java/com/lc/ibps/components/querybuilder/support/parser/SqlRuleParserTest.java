/*
 * Tests the two SQL parsers, which turn IS_NULL and IS_NONE rules into Operation objects. Each
 * case builds a varchar rule on field remark with value "v", runs canParse and parse2, and checks
 * the SQL text, the values array and both flags. The field source decides whether the field name
 * is written into the SQL or passed as a ? parameter.
 */
package com.lc.ibps.components.querybuilder.support.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.Rule;
import com.lc.ibps.components.querybuilder.model.sql.Operation;
import com.lc.ibps.components.querybuilder.support.parser.sql.IsNoneRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.sql.IsNullRuleParser;

/**
 * sql规则解析测试。
 *
 */
public class SqlRuleParserTest {

	/**
	 * The message joins operator and field source, so a failure inside the fieldSource loop names
	 * its case.
	 */
	private static void assertOperation(String sql, Object[] values, boolean hasValue, boolean hasField,
			IRuleParser ruleParser, EnumOperator operator, String fieldSource) {
		Rule rule = ScriptRuleParserTest.rule("remark", "varchar", operator, "v", fieldSource);
		assertTrue(ruleParser.canParse(rule));
		Operation operation = (Operation) ruleParser.parse2(rule, ScriptRuleParserTest.jsonRuleParser());
		String message = operator + " " + fieldSource;
		assertEquals(message, sql, operation.getSql().toString());
		assertArrayEquals(message, values, operation.getValues());
		assertEquals(message, hasValue, operation.isHasValue());
		assertEquals(message, hasField, operation.isHasField());
	}

	@Test
	public void isNull() {
		// The rule's value stays in values even though the SQL has no placeholder, and hasValue is
		// false since the SQL carries no value parameter.
		assertOperation("remark IS NULL", new Object[] { "v" }, false, false, new IsNullRuleParser(),
				EnumOperator.IS_NULL, "form_field");
	}

	@Test
	public void isNone() {
		assertOperation("( remark = '' or remark IS NULL )", new Object[] { "v" }, false, false,
				new IsNoneRuleParser(), EnumOperator.IS_NONE, "form_field");
	}

	@Test
	public void fieldSource() {
		// Null, blank, custom and script sources all keep the field name inline and give the same
		// results as form_field.
		for (String fieldSource : new String[] { null, " ", "custom", "script" }) {
			assertOperation("remark IS NULL", new Object[] { "v" }, false, false, new IsNullRuleParser(),
					EnumOperator.IS_NULL, fieldSource);
			assertOperation("( remark = '' or remark IS NULL )", new Object[] { "v" }, false, false,
					new IsNoneRuleParser(), EnumOperator.IS_NONE, fieldSource);
		}
		// Any other source replaces the field with ?, puts "remark" first in values and sets
		// hasField; IsNull keeps "v" after it, while IsNone lists the field name twice, once per
		// ?, and sets hasValue true.
		assertOperation(" ? IS NULL", new Object[] { "remark", "v" }, false, true, new IsNullRuleParser(),
				EnumOperator.IS_NULL, "other");
		assertOperation("( ? = '' or ? IS NULL )", new Object[] { "remark", "remark" }, true, true,
				new IsNoneRuleParser(), EnumOperator.IS_NONE, "other");
	}
}
