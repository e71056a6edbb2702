/*
 * Turns a begins-with rule into a startsWith call on the field getter, for example
 * ((x.get("f")).startsWith("v")) for field f, value v and code x.
 */
package com.lc.ibps.components.querybuilder.support.parser.script;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.support.parser.AbstractScriptRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;

/**
 * 以某个值开始规则解析类。
 *
 */
public class BeginsWithRuleParser extends AbstractScriptRuleParser {
	@Override
	public boolean canParse(IRule rule) {
		return EnumOperator.BEGINS_WITH.equals(rule.getOperator());
	}

	@Override
	public String parse(IRule rule, JsonRuleParser parser) {
		String boCode = getBoCode(parser);

		//field.startsWith("");
		StringBuffer script = new StringBuffer();
		script.append("(");
		script.append(getField(rule, boCode));
		// escape keeps quotes and backslashes of the value inside the literal, so a"b is written
		// as a\"b.
		script.append(".startsWith(\"").append(escape(rule.getValue())).append("\"))");

		return script.toString();
	}
}
