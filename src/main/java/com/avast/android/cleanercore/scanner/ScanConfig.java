package com.avast.android.cleanercore.scanner;

import com.avast.android.batterysaver.core.AbstractScanGroup;
import com.avast.android.batterysaver.core.StorageProvider;

import java.util.List;

/**
 * Looked up through ServiceLocator. Scanner reads the size limit and cutoff once at construction
 * and the group list on every reset.
 */
public interface ScanConfig extends StorageProvider {

    /**
     * Returns list of file groups.
     */
    public List<AbstractScanGroup> getGroups();

    /**
     * Returns size limit in bytes.
     */
    public long getSizeLimit();

    /**
     * Returns time in millis.
     */
    public long getCutoffTime();
}
