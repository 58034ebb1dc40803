package com.avast.android.batterysaver.core;

/**
 * This group collects all non-system items.
 */
public class NonSystemItemGroup extends AbstractItemGroup {

    @Override
    public void offerItem(AppItem item) {
        // SimpleAppItem instances are excluded even when they are not system apps.
        if (!(item instanceof SimpleAppItem) && !item.isSystemApp()) {
            addItem(item);
        }
    }
}
