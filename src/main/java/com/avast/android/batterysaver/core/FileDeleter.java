package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.queue.InvalidFileTypeException;

import eu.inmite.android.fw.DebugLog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class FileDeleter {


    /**
     * Deletes a file or folder tree but leaves excluded folders, their contents and every ancestor
     * folder in place. Only folders are checked against excludedFiles. Returns false if any delete
     * failed.
     */
    public static boolean deleteWithExclude(File file, Set<File> excludedFiles) {
        boolean success = true;

        // Walks the folder tree with an explicit stack; folders holding an excluded entry are kept.

        if (file.isDirectory()) {
            Set<File> removedFiles = new HashSet<File>();
            Stack<File> stack = new Stack<File>();
            stack.add(file);
            while (stack.size() > 0) {
                // peek, not pop: a folder stays on the stack until a later pass finds it empty,
                // after its subfolders have gone.
                File tmpFile = stack.peek();
                File[] files = tmpFile.listFiles();
                // listFiles gives null for non-folders and unreadable folders. Such entries are
                // dropped without being deleted.
                if (files == null) {
                    if (tmpFile.isFile()) {
                        DebugLog.error("deleteWithExclude() - listFiles returns null for " + tmpFile.getAbsolutePath(), new InvalidFileTypeException());
                    }

                    stack.pop();
                    continue;
                }
                if (files.length == 0) {
                    // empty folder gets deleted
                    success &= tmpFile.delete();
                    stack.pop();
                } else {
                    // Lets get files under this folder to queue for later action
                    for (File t : files) {
                        if (t.isFile()) {
                            // just delete files
                            success &= t.delete();
                        } else {
                            // when folder isn't excluded nor already kept
                            if (!excludedFiles.contains(t) && !removedFiles.contains(t)) {
                                stack.push(t);
                            } else {
                                // keep the folder that contains an excluded entry
                                stack.remove(tmpFile);
                                // Recorded so that the parent, when it is listed again, sees this
                                // folder as kept and is kept too.
                                removedFiles.add(tmpFile);
                            }
                        }
                    }
                }
            }
        } else {
            success = file.delete();
        }

        return success;
    }
}
