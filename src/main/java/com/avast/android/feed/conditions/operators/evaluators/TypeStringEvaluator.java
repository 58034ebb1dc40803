package com.avast.android.feed.conditions.operators.evaluators;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.conditions.parser.ValueParser;

public class TypeStringEvaluator extends TypedEvaluator<String> {

    public TypeStringEvaluator() {
        // empty constructor
    }

    public TypeStringEvaluator(ValueParser<String> valueParser) {
        super(valueParser);
    }

    @Override
    public boolean equals(Object left, String right) {
        // Both sides go through trimQuotes before comparing, so quoted and unquoted forms of a
        // value can match.
        return FeedbackUtils.trimQuotes((String) left).equals(FeedbackUtils.trimQuotes(right));
    }

    @Override
    public boolean greaterThan(Object left, String right) {
        // Lexicographic by UTF-16 code unit, so "Z" sorts before "a".
        return FeedbackUtils.trimQuotes((String) left).compareTo(FeedbackUtils.trimQuotes(right)) > 0;
    }

    @Override
    public boolean lessThan(Object left, String right) {
        return FeedbackUtils.trimQuotes((String) left).compareTo(FeedbackUtils.trimQuotes(right)) < 0;
    }

    @Override
    public boolean startsWith(Object left, String right) {
        return FeedbackUtils.trimQuotes((String) left).startsWith(FeedbackUtils.trimQuotes(right));
    }

    @Override
    public boolean endsWith(Object left, String right) {
        return FeedbackUtils.trimQuotes((String) left).endsWith(FeedbackUtils.trimQuotes(right));
    }

    @Override
    public boolean contains(Object left, String right) {
        return FeedbackUtils.trimQuotes((String) left).contains(FeedbackUtils.trimQuotes(right));
    }

    @Override
    public boolean regexp(Object left, String right) {
        // Only left is passed through trimQuotes. Right is used as the pattern unchanged and must
        // match the whole of left.
        return FeedbackUtils.trimQuotes((String) left).matches(right);
    }

}
