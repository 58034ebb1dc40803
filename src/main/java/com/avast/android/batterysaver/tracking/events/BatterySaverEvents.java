package com.avast.android.batterysaver.tracking.events;

public class BatterySaverEvents {

    /**
     * Protected, so usable only from this package and subclasses, which is why every event class
     * sits here.
     */
    protected enum Category {

        ACCESSIBILITY("accessibility"),
        ONBOARDING("onboarding"),

        APP_CONSUMPTION("app_consumption"),
        HOMESCREEN("homescreen"),
        EDIT("edit"),
        PROFILE("profile"),
        NOTIFICATION("notification"),
        POPUP("popup"),
        ACTIVATE("activate"),
        LEARNING("learning"),
        RATING("rating"),
        RESULT_SCREEN("result_screen"),
        OFFERWALL("offerwall"),

        WIDGET("widget"),
        PERMISSION("permission");

        private String categoryName;

        Category(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * These strings are the sent labels; changing one changes what every event using it reports.
     */
    protected enum Label {
        ENABLED("on"),
        DISABLED("off"),
        CONFIRM("ok"),
        CANCEL("cancel");

        private String labelName;

        Label(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelName() {
            return labelName;
        }
    }
}
