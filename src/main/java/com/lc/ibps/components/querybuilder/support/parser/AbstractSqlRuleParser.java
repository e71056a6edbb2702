/*
 * Base for rule parsers that yield an Operation object instead of text. parse2 returns the
 * beforeParse result when it is not empty, and otherwise the subclass's parse result.
 */
package com.lc.ibps.components.querybuilder.support.parser;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.model.sql.Operation;

/**
 * 抽象的sql解析器。
 *
 */
public abstract class AbstractSqlRuleParser implements IRuleParser {

	@Override
	public abstract boolean canParse(IRule rule);

	@Override
	public abstract Operation parse(IRule rule, JsonRuleParser parser);

	@Override
	public Object parse2(IRule rule, JsonRuleParser parser) {
		Operation operation = beforeParse(rule, parser);
		if (BeanUtils.isNotEmpty(operation)) {
			return operation;
		}
		return parse(rule, parser);
	}

	// 预留
	public Operation beforeParse(IRule rule, JsonRuleParser parser) {
		// With this default, parse2 falls through to parse.
		return null;
	}
}
