package com.avast.android.cleanercore.queue;

import com.avast.android.cleanercore.exception.CleanerCoreException;

/**
 * Has neither message nor cause; the type alone identifies the error.
 */
public class InvalidFileTypeException extends CleanerCoreException {
}
