package com.avast.android.batterysaver.core;

/**
 * Data that uninstalled apps left behind on the storage: the folders the folder database names
 * for packages that are not installed (StorageRecognizer makes an app item of each).
 */
public class ResidualDataCollector extends AbstractItemGroup {

    @Override
    public void offerItem(AppItem item) {
        if (item instanceof SimpleAppItem && item.getFullSize() > 0) {
            addItem(item);
        }
    }
}
