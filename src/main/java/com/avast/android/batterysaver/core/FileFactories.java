package com.avast.android.batterysaver.core;

import java.io.File;

/**
 * Static entry point. Every call goes through one factory that is created on first use.
 */
public class FileFactories {

    private static FileFactory factory = null;

    public static File create(File dir, String name) {
        return getFactory().createFile(dir, name);
    }

    public static File create(String path) {
        return getFactory().createFile(path);
    }

    private static FileFactory getFactory() {
        // Double-checked creation under the FileFactory class lock. Once set, the factory is never
        // replaced.
        if (factory == null) {
            synchronized (FileFactory.class) {
                if (factory == null) {
                    factory = new DefaultFileFactory();
                }
            }
        }
        return factory;
    }
}
