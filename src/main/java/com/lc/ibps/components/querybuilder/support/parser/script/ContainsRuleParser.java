/*
 * Turns a contains rule into a contains call on the field getter, for example
 * ((x.get("f")).contains("v")) for field f, value v and code x.
 */
package com.lc.ibps.components.querybuilder.support.parser.script;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.support.parser.AbstractScriptRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;

/**
 * 包含值规则解析类。
 *
 */
public class ContainsRuleParser extends AbstractScriptRuleParser {

	@Override
	public boolean canParse(IRule rule) {
		return EnumOperator.CONTAINS.equals(rule.getOperator());
	}

	@Override
	public String parse(IRule rule, JsonRuleParser parser) {
		String boCode = getBoCode(parser);
		//field.contains("");
		StringBuffer script = new StringBuffer();
		script.append("(");
		script.append(getField(rule, boCode));
		// The value goes through escape, and String.valueOf there writes a null value as the text
		// null.
		script.append(".contains(\"").append(escape(rule.getValue())).append("\"))");

		return script.toString();
	}

}
