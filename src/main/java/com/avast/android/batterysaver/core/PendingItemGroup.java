package com.avast.android.batterysaver.core;

public class PendingItemGroup extends AbstractItemGroup {

    @Override
    public void offerItem(AppItem item) {
        // Only items with a database entry are kept. Children are never stored.
        if (item.hasDbEntry()) {
            addItem(item);
        }
    }

    @Override
    public void offerChild(Cacheable child) {
        // we are not storing children
    }

}
