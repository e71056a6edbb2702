/*
 * Builds the negation of an equality test by wrapping the type-specific comparison in !( and ).
 * Numbers use ==, varchar and clob use equals on an escaped literal, and dates compare millisecond
 * counts.
 */
package com.lc.ibps.components.querybuilder.support.parser.script;

import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.support.parser.AbstractScriptRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;

import java.util.Date;

/**
 * 不相等规则解析类。
 *
 */
public class NotEqualRuleParser extends AbstractScriptRuleParser {

	@Override
	public boolean canParse(IRule rule) {
		return EnumOperator.NOT_EQUAL.equals(rule.getOperator());
	}

	@Override
	public String parse(IRule rule, JsonRuleParser parser) {
		String boCode = getBoCode(parser);

		StringBuffer script = new StringBuffer();
		String type = rule.getType();

		//!boCode.get("").equals("")
		script.append("!(");
		if (NUMBER.equalsIgnoreCase(type)) {
			script.append(getField(rule, boCode));
			script.append("==");
			// Value 5 on field n with code x gives !((x.getNum("n"))==5).
			script.append(rule.getValue());
		}
		else if (VARCHAR.equalsIgnoreCase(type)  || CLOB.equalsIgnoreCase(type)) {
			script.append(getField(rule, boCode));
			script.append(".equals(\"");
			script.append(escape(rule.getValue()));
			script.append("\")");
		}
		else if (DATE.equalsIgnoreCase(type)) {
			script.append(getField(rule, boCode));
			script.append(".getTime()");
			script.append("==");
			// The value is cast to java.util.Date and written as its getTime() millisecond count,
			// to be compared with getTime() of the field's date.
			script.append(((Date) rule.getValue()).getTime());
		}
		script.append(")");

		return script.toString();
	}
}
