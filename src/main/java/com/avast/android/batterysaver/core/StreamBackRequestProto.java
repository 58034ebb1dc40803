/*
 * Defines an upload request message with two string fields: the directory name under number 1 and
 * the storage name under number 2. Callers start with newBuilder, set the fields on the Builder
 * and read them back from the built Request by the same numbers.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;

import java.util.Map;

/**
 * The StreamBack upload request: the directory and storage the uploaded data goes to.
 */
public final class StreamBackRequestProto {

    private StreamBackRequestProto() {
    }

    public static final class Request extends FieldMessage<Request, Request.Builder> {
        /**
         * Request and Builder share this one schema, so each number passed to a getter or a setter
         * must be declared here with its type; a new field needs a line here as well.
         */
        static final Schema<Request, Builder> SCHEMA = new Schema<>(Request::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);

        Request(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getDirectoryName() {
            return getString(1);
        }

        public String getStorageName() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<Request, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setDirectoryName(String directoryName) {
                return set(1, directoryName);
            }

            public Builder setStorageName(String storageName) {
                return set(2, storageName);
            }
        }
    }
}
