/*
 * Turns an IS_NONE query-builder rule into a SQL fragment that matches when the field is an empty
 * string or NULL. The rule's field source decides whether the field name is written into the SQL
 * text or passed as arguments.
 */
package com.lc.ibps.components.querybuilder.support.parser.sql;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.querybuilder.enums.EnumOperator;
import com.lc.ibps.components.querybuilder.enums.EnumSourceType;
import com.lc.ibps.components.querybuilder.model.IRule;
import com.lc.ibps.components.querybuilder.model.sql.Operation;
import com.lc.ibps.components.querybuilder.support.parser.AbstractSqlRuleParser;
import com.lc.ibps.components.querybuilder.support.parser.JsonRuleParser;

public class IsNoneRuleParser extends AbstractSqlRuleParser {
	@Override
    public boolean canParse(IRule rule) {
		return EnumOperator.IS_NONE.equals(rule.getOperator());
    }

	@Override
    public Operation parse(IRule rule,JsonRuleParser parser) {
		Operation operation=null;
		String fieldSource=rule.getField_source();
    	// A blank source is treated as a form field, so rules without a source take the
    	// inlined-name branch.
    	if(StringUtil.isBlank(fieldSource)) {
    		fieldSource=EnumSourceType.FORM_FIELD.getValue();
    	}		
    	if(EnumSourceType.FORM_FIELD.getValue().equals(fieldSource)
    			||EnumSourceType.CUSTOM.getValue().equals(fieldSource)
    			||EnumSourceType.SCRIPT.getValue().equals(fieldSource)) {
    		// Form, custom and script sources write the field name straight into the text twice.
    		// The rule value is kept but marked as unused, since an emptiness test compares
    		// against nothing.
    		operation=new Operation(new StringBuffer("( ").append(rule.getField()).append(" = '' or ").append(rule.getField()).append(" IS NULL )"), rule.getValue());
    		operation.setHasValue(false);
    	}else {
    		// Any other source uses two placeholders, so the field is given twice as arguments,
    		// and hasField marks the fragment as taking its field from them.
    		operation=new Operation(new StringBuffer("( ? = '' or ? IS NULL )"), rule.getField(),rule.getField());
    		operation.setHasField(true);
    	}
		return operation;
    }

}
