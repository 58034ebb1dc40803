package com.avast.android.feed.conditions.operators;

import android.text.TextUtils;

import com.avast.android.feed.conditions.operators.evaluators.TypeBooleanEvaluator;
import com.avast.android.feed.conditions.operators.evaluators.TypeDateEvaluator;
import com.avast.android.feed.conditions.operators.evaluators.TypeNumberEvaluator;
import com.avast.android.feed.conditions.operators.evaluators.TypeStringArrayEvaluator;
import com.avast.android.feed.conditions.operators.evaluators.TypeStringEvaluator;
import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;
import com.avast.android.feed.conditions.parser.BooleanValueParser;
import com.avast.android.feed.conditions.parser.DateValueParser;
import com.avast.android.feed.conditions.parser.NumberValueParser;
import com.avast.android.feed.conditions.parser.StringValueParser;

import java.util.Date;
import java.util.List;

/**
 * Base of the condition operators: each compares an actual value with an operand given as one
 * object, as a list, or as unparsed text.
 */
public abstract class Operator {
    /**
     * Maps an operator token to a new instance. Matching is exact and case-sensitive, and a null,
     * empty or unknown token returns null, so callers must check the result.
     */
    public static Operator of(String operatorString) {
        Operator operator = null;
        // Keeps null out of the string switch, which would otherwise throw NullPointerException.
        if (!TextUtils.isEmpty(operatorString)) {
            switch (operatorString) {
                case "in":
                    operator = new OperatorIn();
                    break;
                case "notIn":
                    operator = new OperatorNotIn();
                    break;
                case "=":
                    operator = new OperatorEquals();
                    break;
                case "!=":
                    operator = new OperatorNotEquals();
                    break;
                case ">":
                    operator = new OperatorGreaterThan();
                    break;
                case ">=":
                    operator = new OperatorGreaterThanOrEquals();
                    break;
                case "<":
                    operator = new OperatorLessThan();
                    break;
                case "<=":
                    operator = new OperatorLessThanOrEquals();
                    break;
                case "startsWith":
                    operator = new OperatorStartsWith();
                    break;
                case "endsWith":
                    operator = new OperatorEndsWith();
                    break;
                case "contains":
                    operator = new OperatorContains();
                    break;
                case "matches":
                    operator = new OperatorRegExp();
                    break;
            }
        }
        return operator;
    }

    public abstract boolean eval(Object value, Object valueToCompare);

    public abstract boolean eval(Object value, List<Object> valueToCompare);

    public abstract boolean evalUnknownType(Object value, String valueToCompare);

    /**
     * Chooses by the runtime type of the actual value.
     */
    protected TypedEvaluator getTypedEvaluator(Object value) {
        if (value instanceof Number) {
            return new TypeNumberEvaluator();
        } else if (value instanceof String) {
            return new TypeStringEvaluator();
        } else if (value instanceof Boolean) {
            return new TypeBooleanEvaluator();
        } else if (value instanceof Date) {
            return new TypeDateEvaluator();
        } else if (value instanceof String[]) {
            return new TypeStringArrayEvaluator();
        } else {
            // Fallback for any other type. Its nextValue is always null, so the text-operand paths
            // treat the operand as absent.
            return new TypedEvaluator() {
                @Override
                public Object nextValue() {
                    return null;
                }
            };
        }
    }

    /**
     * Same type dispatch, but the evaluator gets a parser over source so the text operand is read
     * as the actual value's type. A String[] value has its operand parsed as strings.
     */
    protected TypedEvaluator getTypedEvaluator(Object value, String source) {
        if (value instanceof Number) {
            return new TypeNumberEvaluator(new NumberValueParser(source));
        } else if (value instanceof String) {
            return new TypeStringEvaluator(new StringValueParser(source));
        } else if (value instanceof Boolean) {
            return new TypeBooleanEvaluator(new BooleanValueParser(source));
        } else if (value instanceof Date) {
            return new TypeDateEvaluator(new DateValueParser(source));
        } else if (value instanceof String[]) {
            return new TypeStringArrayEvaluator(new StringValueParser(source));
        } else {
            return new TypedEvaluator() {
                @Override
                public Object nextValue() {
                    return null;
                }
            };
        }
    }
}
