package com.avast.android.batterysaver.core;

import java.io.File;

/**
 * Plain java.io.File construction, used by FileFactories.
 */
public class DefaultFileFactory implements FileFactory {

    @Override
    public File createFile(File dir, String name) {
        return new File(dir, name);
    }

    @Override
    public File createFile(String path) {
        return new File(path);
    }

}
