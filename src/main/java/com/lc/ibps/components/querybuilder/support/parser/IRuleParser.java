package com.lc.ibps.components.querybuilder.support.parser;

import com.lc.ibps.components.querybuilder.model.IRule;

/**
 * 规则解析接口。
 *
 */
public interface IRuleParser {

	/**
	 * 是否能解析该规则
	 */
	boolean canParse(IRule rule);

	/**
	 * 解析规则
	 */
	Object parse(IRule rule, JsonRuleParser parser);

	/**
	 * 解析规则，先取beforeParse的结果
	 */
	Object parse2(IRule rule, JsonRuleParser parser);
}
