/*
 * Base for rule parsers that turn one query-builder rule into boolean script text. parse2 tries
 * the beforeParse hook first and falls back to the subclass's parse when the hook's result is
 * empty. Subclasses build their text from getBoCode, getField and escape.
 */
package com.lc.ibps.components.querybuilder.support.parser;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.components.querybuilder.model.IRule;

import java.util.Map;

/**
 * 抽象的脚本条件规则解析类。
 *
 */
public abstract class AbstractScriptRuleParser implements IRuleParser {

	@Override
	public abstract boolean canParse(IRule rule);

	@Override
	public abstract String parse(IRule rule, JsonRuleParser parser);

	@Override
	public String parse2(IRule rule, JsonRuleParser parser) {
		String op = beforeParse(rule, parser);
		// The default hook returns null, so control reaches parse unless an override returns
		// non-empty text.
		if (BeanUtils.isNotEmpty(op)) {
			return op;
		}
		return parse(rule, parser);
	}

	// 预留
	public String beforeParse(IRule rule, JsonRuleParser parser) {
		return null;
	}

	protected String getField(IRule rule, String boCode) {
		String type = rule.getType();

		StringBuffer script = new StringBuffer();
		script.append("(");
		script.append(boCode);
		script.append(".");

		// The type picks the getter, case-insensitively: type number, field age and code x give
		// (x.getNum("age")), and any type not listed falls back to get.
		if (NUMBER.equalsIgnoreCase(type)) {
			script.append("getNum(\"");
		}
		else if (VARCHAR.equalsIgnoreCase(type) || CLOB.equalsIgnoreCase(type)) {
			script.append("get(\"");
		}
		else if (DATE.equalsIgnoreCase(type)) {
			script.append("getDate(\"");
		}
		else {
			script.append("get(\"");
		}

		script.append(rule.getField());
		script.append("\")");

		script.append(")");
		return script.toString();
	}

	/**
	 * 转义脚本字符串中的值<br>
	 */
	protected String escape(Object value) {
		// Backslashes are doubled before quotes are escaped, because the other order would also
		// double the backslash that each quote just received.
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * 获取业务对象<br>
	 */
	@SuppressWarnings({ "unchecked" })
	protected String getBoCode(JsonRuleParser parser) {
		Map<String, Object> params = parser.getExpandParams();
		// Reads params.bo.code, and the cast expects the bo entry to be a map of strings.
		Map<String, String> bo = (Map<String, String>) MapUtil.get(params, "bo");
		return bo.get("code");
	}

	public static final String VARCHAR = "varchar";
	public static final String NUMBER = "number";
	public static final String DATE = "date";
	public static final String CLOB = "clob";
}
