/*
 * Gathers the attribute arrays of the screens' own views in one nested holder class, next to the
 * R.styleable arrays they come from. Both the outer class and the holder have private
 * constructors, so neither is ever instantiated and the arrays are reached only as static fields.
 */
package com.avast.android.batterysaver;

/**
 * The attribute arrays the screens' own views read with obtainStyledAttributes. Each view reads
 * its attributes by position, in the order they are declared in values/attrs_screens.xml.
 */
public final class Styleables {

    /**
     * The outer class only namespaces StyleableResources and carries no state.
     */
    private Styleables() {
    }

    /**
     * Every field here takes R.styleable's array by reference, not as a copy, so a view reading an
     * attribute index against either name gets the same slot.
     */
    public static final class StyleableResources {

        /**
         * An array's length matches its declared attribute count, and the indices passed to a
         * TypedArray must stay in that same order.
         */
        public static final int[] ActionButton = R.styleable.ActionButton;
        public static final int[] AnimatedDashboardButton = R.styleable.AnimatedDashboardButton;
        public static final int[] ColoredFadingEdgeVerticalScrollView = R.styleable.ColoredFadingEdgeVerticalScrollView;
        public static final int[] DeveloperRow = R.styleable.DeveloperRow;
        public static final int[] HorizontalSelectorRow = R.styleable.HorizontalSelectorRow;
        public static final int[] HorizontalSelectorSeekerRow = R.styleable.HorizontalSelectorSeekerRow;
        public static final int[] PermissionRow = R.styleable.PermissionRow;
        public static final int[] PremiumRow = R.styleable.PremiumRow;
        public static final int[] ProfileButton = R.styleable.ProfileButton;
        public static final int[] ProgressGaugeView = R.styleable.ProgressGaugeView;
        public static final int[] RadioRow = R.styleable.RadioRow;
        public static final int[] SeekerRow = R.styleable.SeekerRow;
        public static final int[] StyledToggleButtonRow = R.styleable.StyledToggleButtonRow;
        public static final int[] SwitchRow = R.styleable.SwitchRow;
        public static final int[] ToolsButton = R.styleable.ToolsButton;

        private StyleableResources() {
        }
    }
}
