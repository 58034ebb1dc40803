package com.avast.android.ffl2.api;

import java.io.IOException;

/**
 * The account that backs the FFL2 storage is gone, so the app client can't be registered.
 */
public class StorageBrokenException extends IOException {

    public StorageBrokenException() {
        super("FFL2 account storage is not backed by an account");
    }
}
