package com.avast.android.batterysaver.core;

public class PromoActionEvent extends BurgerTemplateEvent {


    /**
     * Each action maps to a fixed three-part id array passed to the template event.
     */
    public enum Action {
        SCREEN_SHOWN(new int[]{17, 3, 1}),
        PRIVACY_POLICY_CLICK(new int[]{17, 3, 2}),
        CONTINUE_CLICK(new int[]{17, 3, 3}),
        UPGRADE_CLICK(new int[]{17, 3, 4}),
        PURCHASE_SUCCESS(new int[]{17, 3, 5});

        private int[] ids;
        Action(int[] ids) {
            this.ids = ids;
        }

        /**
         * Returns the internal array itself, so callers must not modify it.
         */
        int[] getIds() {
            return ids;
        }
    }

    public PromoActionEvent(Action action) {
        super(action.getIds());
    }
}
