/*
 * Turns an is-not-null rule into a null check on the field getter. The rule value is not read, so
 * only the field, the type and the object code shape the text.
 */
package com.lc.ibps.components.querybuilder.support.parser.script;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.support.parser.AbstractScriptRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;

/**
 * 非Null数据的解析类。
 *
 */
public class IsNotNullRuleParser extends AbstractScriptRuleParser {
	@Override
	public boolean canParse(IRule rule) {
		return EnumOperator.IS_NOT_NULL.equals(rule.getOperator());
	}

	@Override
	public String parse(IRule rule, JsonRuleParser parser) {
		String boCode = getBoCode(parser);

		//field!=null
		StringBuffer script = new StringBuffer();
		script.append("(");
		script.append(getField(rule, boCode));
		// Field f with code x gives ((x.get("f"))!=null).
		script.append("!=null)");

		return script.toString();
	}
}
