package com.avast.android.feed.conditions.operators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The operators a card condition of the feed JSON names, applied to a device value and the
 * condition's value as the JSON gives it (text).
 */
public class OperatorTest {

    @Test
    public void numberConditionsCompareParsedValues() {
        // e.g. a battery level of 15 against "<" 20
        assertTrue(Operator.of("<").evalUnknownType(15, "20"));
        assertFalse(Operator.of("<").evalUnknownType(25, "20"));
        assertTrue(Operator.of(">=").evalUnknownType(20, "20"));
        assertTrue(Operator.of("in").evalUnknownType(3, "1,2,3"));
        assertFalse(Operator.of("notIn").evalUnknownType(3, "1,2,3"));
    }

    @Test(timeout = 10000)
    public void booleanConditionsEndAfterTheListedValues() {
        // e.g. a Wi-Fi connected condition of true against "in" false
        assertFalse(Operator.of("in").evalUnknownType(true, "false"));
        assertTrue(Operator.of("notIn").evalUnknownType(true, "false"));
    }

    @Test
    public void installedPackagesMatchAnyListedPackage() {
        String[] installed = {"com.example.one", "com.example.two"};
        assertTrue(Operator.of("in").evalUnknownType(installed, "com.example.zero,com.example.two"));
        assertFalse(Operator.of("in").evalUnknownType(installed, "com.example.three"));
    }

    @Test
    public void unknownOperatorIsNone() {
        assertNull(Operator.of("~"));
        assertNull(Operator.of(null));
    }
}
