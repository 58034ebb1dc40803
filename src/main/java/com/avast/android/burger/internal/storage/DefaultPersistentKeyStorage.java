package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.android.ffl.v1.AuthKey;
import com.avast.android.ffl.v1.KeyStorage;
import com.google.protobuf.ByteString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class DefaultPersistentKeyStorage implements KeyStorage {
    private final Context context;

    /**
     * In-memory copy of the key, shared between threads.
     */
    private final AtomicReference<AuthKey> cachedKey = new AtomicReference<>();

    @Inject
    public DefaultPersistentKeyStorage(Context context) {
        this.context = context;
    }

    @Override
    public AuthKey getKey() throws IOException {
        AuthKey key = cachedKey.get();

        // try to load key from file, if not in memory
        boolean cacheKey = false;
        if (key == null) {
            // if no key in memory, we have to load it from file and update memory
            cacheKey = true;
            key = readKeyFromFile();
        }

        // but only if is it really present and valid
        if (key == null || key.isExpired()) {
            key = null;
        } else if (cacheKey) {
            // we have just succeeded in loading the key, so we cache it in memory
            cachedKey.set(key);
        }

        return key;
    }

    @Override
    public void saveKey(AuthKey key) throws IOException {
        if (key != null) {
            writeKeyToFile(key);
            cachedKey.set(key);
        }
    }

    private AuthKey readKeyFromFile() throws IOException {
        File storeFile = new File(context.getDir("burger", 0) + File.separator + "burger.key");

        FileInputStream fis = null;
        ObjectInputStream in = null;
        try {
            fis = new FileInputStream(storeFile);
            in = new ObjectInputStream(fis);

            // read individual bytearrays and build ByteStrings from them
            int readLen = in.readInt();
            byte[] readId = new byte[readLen];
            if (in.read(readId) != readLen) {
                throw new IOException("Not enough bytes in " + storeFile.getAbsolutePath() + " to read object");
            }
            readLen = in.readInt();
            byte[] readKey = new byte[readLen];
            if (in.read(readKey) != readLen) {
                throw new IOException("Not enough bytes in " + storeFile.getAbsolutePath() + " to read object");
            }
            long created = in.readLong();

            return new AuthKey(ByteString.copyFrom(readId), ByteString.copyFrom(readKey), created);
        } catch (StreamCorruptedException e) {
            // a corrupted stream is reported as a plain IOException
            throw new IOException(e.getMessage());
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            if (in != null) {
                in.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
    }

    private void writeKeyToFile(AuthKey key) throws IOException {
        File storeFile = new File(context.getDir("burger", 0) + File.separator + "burger.key");
        if (storeFile.exists()) {
            if (!storeFile.delete()) {
                // a failed delete is ignored, the file is overwritten below
            }
        }

        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            fos = new FileOutputStream(storeFile);
            out = new ObjectOutputStream(fos);

            // the ByteStrings are written as raw bytes
            byte[] bufferId = key.getId().toByteArray();
            if (bufferId == null || bufferId.length == 0) {
                throw new IOException("Invalid id to write");
            }
            out.writeInt(bufferId.length);
            out.write(bufferId);

            byte[] bufferKey = key.getKey().toByteArray();
            if (bufferKey == null || bufferKey.length == 0) {
                throw new IOException("Invalid key to write");
            }
            out.writeInt(bufferKey.length);
            out.write(bufferKey);

            out.writeLong(key.getCreationTime());
        } catch (FileNotFoundException e) {
            throw new IOException(e.getMessage());
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Return true if the key was not yet set, false otherwise.
     */
    public boolean isKeyMissing() throws IOException {
        return getKey() == null;
    }

    /**
     * Return the age of the key in milliseconds, or -1 if the key was not yet set.
     */
    @Override
    public long getKeyAge() throws IOException {
        return isKeyMissing() ? -1 : System.currentTimeMillis() - getKey().getCreationTime();
    }
}
