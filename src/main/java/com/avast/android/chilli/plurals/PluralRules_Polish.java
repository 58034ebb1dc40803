/*
 * PluralRules subclass with an empty body; inherits all behaviour unchanged.
 */
package com.avast.android.chilli.plurals;

public class PluralRules_Polish extends PluralRules {}
