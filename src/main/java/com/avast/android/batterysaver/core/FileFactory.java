package com.avast.android.batterysaver.core;

import java.io.File;

/**
 * Creates File objects. FileFactories always uses DefaultFileFactory.
 */
public interface FileFactory {

    File createFile(File dir, String name);

    File createFile(String path);

}
