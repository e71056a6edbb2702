/*
 * Turns a not-begins-with rule into a negated startsWith call on the field getter, with the rule
 * value escaped into a string literal.
 */
package com.lc.ibps.components.querybuilder.support.parser.script;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.support.parser.AbstractScriptRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;

/**
 * 没有以某个值开始规则解析类。
 *
 */
public class NotBeginsWithRuleParser extends AbstractScriptRuleParser {
	@Override
	public boolean canParse(IRule rule) {
		return EnumOperator.NOT_BEGINS_WITH.equals(rule.getOperator());
	}

	@Override
	public String parse(IRule rule, JsonRuleParser parser) {
		String boCode = getBoCode(parser);

		StringBuffer script = new StringBuffer();
		//!field.startsWith("");
		script.append("!(");
		script.append(getField(rule, boCode));
		script.append(".startsWith(\"").append(escape(rule.getValue())).append("\"))");

		return script.toString();
	}
}
