/*
 * Defines the AppIdentity message on the FieldMessage base: a schema of two string fields, typed
 * getters that read them and a builder that sets them.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;

import java.util.Map;

/**
 * The identity of the app that talks to the auth (FFL2) server: package name and version.
 */
public final class ClientIdentityProto {

    private ClientIdentityProto() {
    }

    public static final class AppIdentity extends FieldMessage<AppIdentity, AppIdentity.Builder> {
        /**
         * Field 1 holds the package name and field 2 the version. The schema gets the message and
         * builder constructors so that it can build instances, including the default instance.
         */
        static final Schema<AppIdentity, Builder> SCHEMA = new Schema<>(AppIdentity::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);

        /**
         * Package-private, so instances come only from the schema, either through its default
         * instance or through the Builder.
         */
        AppIdentity(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static AppIdentity getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getPackageName() {
            return getString(1);
        }

        public String getVersion() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<AppIdentity, Builder> {
            Builder() {
                super(SCHEMA);
            }

            /**
             * Stores the value under field 1 and returns this builder so that calls can be
             * chained.
             */
            public Builder setPackageName(String packageName) {
                return set(1, packageName);
            }

            public Builder setVersion(String version) {
                return set(2, version);
            }
        }
    }
}
