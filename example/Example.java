/*
 * Wires a JsonRuleParser that carries expand parameters to four sample rules, and prints what each
 * accepting parser makes of them. Every rule is offered to every parser in the list, and those
 * whose canParse accepts it run parse2 with the shared JsonRuleParser. Results that are Operation
 * objects are printed as SQL text, values and the two flags; anything else is printed through
 * string concatenation.
 */
import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.model.Rule;
import com.lc.ibps.components.querybuilder.model.sql.Operation;
import com.lc.ibps.components.querybuilder.support.parser.IRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.script.BeginsWithRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.script.GreaterOrEqualRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.script.GreaterRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.sql.IsNoneRuleParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 示例：解析几条规则并打印结果。
 *
 */
public class Example {

	public static void main(String[] args) {
		// The "bo" entry holds a map whose "code" value the script parsers read; in the tests the
		// same setup yields scripts such as ((order.getNum("f"))>5).
		Map<String, Object> expandParams = new HashMap<String, Object>();
		expandParams.put("bo", Collections.singletonMap("code", "order"));
		JsonRuleParser parser = new JsonRuleParser();
		parser.setExpandParams(expandParams);

		// Three script parsers, whose results the tests treat as strings, and one SQL parser,
		// whose result the tests treat as an Operation.
		List<IRuleParser> parsers = Arrays.<IRuleParser>asList(new BeginsWithRuleParser(),
				new GreaterRuleParser(), new GreaterOrEqualRuleParser(), new IsNoneRuleParser());
		Rule[] rules = {
				rule("name", "varchar", EnumOperator.BEGINS_WITH, "Ab", null),
				rule("age", "number", EnumOperator.GREATER, 18, null),
				rule("created", "date", EnumOperator.GREATER_OR_EQUAL, new Date(1700000000000L), null),
				rule("remark", "varchar", EnumOperator.IS_NONE, null, "custom") };

		for (Rule rule : rules) {
			// There is no break after a match, so a rule accepted by several parsers is printed
			// once per accepting parser.
			for (IRuleParser ruleParser : parsers) {
				if (!ruleParser.canParse(rule)) {
					continue;
				}
				Object result = ruleParser.parse2(rule, parser);
				if (result instanceof Operation) {
					Operation operation = (Operation) result;
					System.out.println(rule.getOperator() + ": sql=" + operation.getSql() + " values="
							+ Arrays.toString(operation.getValues()) + " hasValue=" + operation.isHasValue()
							+ " hasField=" + operation.isHasField());
				}
				else {
					System.out.println(rule.getOperator() + ": " + result);
				}
			}
		}
	}

	private static Rule rule(String field, String type, EnumOperator operator, Object value, String fieldSource) {
		Rule rule = new Rule();
		rule.setField(field);
		rule.setType(type);
		rule.setOperator(operator);
		rule.setValue(value);
		rule.setField_source(fieldSource);
		return rule;
	}
}
