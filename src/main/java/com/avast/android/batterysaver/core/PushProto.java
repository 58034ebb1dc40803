/*
 * Declares the push service's protobuf messages on top of FieldMessage. Each message keeps its
 * values in a map keyed by field number. A Schema lists those numbers with their wire types and is
 * given the map constructor and the Builder constructor as factories. Typed getters and Builder
 * setters read and write the same numbers. HeartBeatRequest and RegistrationRequest also expose a
 * Parser built from their schema for decoding bytes, while Platform and PushType implement
 * Internal.EnumLite so their getNumber values are what enum fields carry.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Map;

/**
 * The push server's messages: the registration of a push id (PushRegistrar) and the confirmation of a
 * heartbeat (PushReceiver), and the user ids a PushConfig carries.
 */
public final class PushProto {

    /**
     * Private and never called: PushProto only groups the message and enum types.
     */
    private PushProto() {
    }

    /**
     * An ENUM field such as RegistrationRequest field 2 carries each constant's number, not its
     * ordinal, so keeping ANDROID at 1 keeps messages already encoded readable.
     */
    public enum Platform implements Internal.EnumLite {
        ANDROID(1);

        private final int number;

        Platform(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    /**
     * Carried in RegistrationRequest field 3; as with Platform, getNumber returns the declared 1,
     * not the ordinal 0.
     */
    public enum PushType implements Internal.EnumLite {
        GCM(1);

        private final int number;

        PushType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    /** One of the user's ids, by type (PushInitializer gives 2 for the device GUID and 3 for the profile id). */
    public static final class AvastId extends FieldMessage<AvastId, AvastId.Builder> {
        /**
         * Field 1 is the id type as an int32 and field 2 the id string. getType, getGuid and the
         * setters use these same numbers, so renumbering a field means changing the schema, the
         * getter and the setter together.
         */
        static final Schema<AvastId, Builder> SCHEMA = new Schema<>(AvastId::new, Builder::new)
                .field(1, Type.INT32)
                .field(2, Type.STRING);

        /**
         * Package-private and handed to the Schema as its factory, so code outside this package
         * gets instances only through a Builder or a parse.
         */
        AvastId(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getType() {
            return get(1);
        }

        public String getGuid() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<AvastId, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setType(int value) {
                return set(1, value);
            }

            public Builder setGuid(String value) {
                return set(2, value);
            }
        }
    }

    public static final class KeyValue extends FieldMessage<KeyValue, KeyValue.Builder> {
        /**
         * Two string fields, key 1 and value 2; its default instance is the element type of
         * HeartBeatRequest's repeated field 1.
         */
        static final Schema<KeyValue, Builder> SCHEMA = new Schema<>(KeyValue::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);

        KeyValue(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getKey() {
            return get(1);
        }

        public String getValue() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<KeyValue, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setKey(String value) {
                return set(1, value);
            }

            public Builder setValue(String value) {
                return set(2, value);
            }
        }
    }

    /** The string values of a heartbeat push, sent back to the server the push names. */
    public static final class HeartBeatRequest extends FieldMessage<HeartBeatRequest, HeartBeatRequest.Builder> {
        /**
         * Field 1 repeats KeyValue messages; KeyValue's default instance tells the schema which
         * message to build for each element.
         */
        static final Schema<HeartBeatRequest, Builder> SCHEMA = new Schema<>(HeartBeatRequest::new, Builder::new)
                .repeated(1, Type.MESSAGE, KeyValue.SCHEMA.getDefaultInstance());
        /**
         * Declared after SCHEMA because static fields initialise in textual order; above it,
         * parser() would be called on a null SCHEMA.
         */
        public static final Parser<HeartBeatRequest> PARSER = SCHEMA.parser();

        HeartBeatRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Decodes the whole array with PARSER and throws InvalidProtocolBufferException when the
         * bytes are not a valid encoding.
         */
        public static HeartBeatRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public List<KeyValue> getParametersList() {
            return getList(1);
        }

        public static final class Builder extends FieldMessage.Builder<HeartBeatRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            /**
             * Hands the iterable to addAll for field 1 and returns the builder, so calls can be
             * chained.
             */
            public Builder addAllParameters(Iterable<KeyValue> values) {
                return addAll(1, values);
            }
        }
    }

    /** A push id with the app, device and locale it reaches. */
    public static final class RegistrationRequest extends FieldMessage<RegistrationRequest, RegistrationRequest.Builder> {
        /**
         * Field 7 is SINT32, which zigzag-encodes, so a negative offset such as -60 (zigzag 119)
         * takes one byte instead of the ten an int32 needs. Field numbers do not follow getter
         * order: for example, the api key is 9 and the language 4.
         */
        static final Schema<RegistrationRequest, Builder> SCHEMA = new Schema<>(RegistrationRequest::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.ENUM, Platform.class)
                .field(3, Type.ENUM, PushType.class)
                .field(4, Type.STRING)
                .field(5, Type.STRING)
                .field(6, Type.STRING)
                .field(7, Type.SINT32)
                .field(8, Type.INT32)
                .field(9, Type.STRING)
                .field(10, Type.STRING)
                .field(11, Type.STRING)
                .field(12, Type.STRING)
                .field(13, Type.INT32);
        public static final Parser<RegistrationRequest> PARSER = SCHEMA.parser();

        RegistrationRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static RegistrationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Only four fields have getters here; platform, push type, country and the other fields
         * are set through the Builder and have no getter.
         */
        public String getRegistrationId() {
            return get(1);
        }

        public String getApiKey() {
            return get(9);
        }

        public String getLanguage() {
            return get(4);
        }

        public String getVersionName() {
            return get(6);
        }

        public static final class Builder extends FieldMessage.Builder<RegistrationRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setRegistrationId(String value) {
                return set(1, value);
            }

            public Builder setPlatform(Platform value) {
                return set(2, value);
            }

            public Builder setPushType(PushType value) {
                return set(3, value);
            }

            public Builder setLanguage(String value) {
                return set(4, value);
            }

            public Builder setCountry(String value) {
                return set(5, value);
            }

            public Builder setVersionName(String value) {
                return set(6, value);
            }

            /**
             * Stored in field 7 as SINT32, so values of either sign round-trip; for example, -120
             * encodes as zigzag 239.
             */
            public Builder setTimezoneOffset(int value) {
                return set(7, value);
            }

            public Builder setBuildNumber(int value) {
                return set(8, value);
            }

            public Builder setApiKey(String value) {
                return set(9, value);
            }

            public Builder setPartnerId(String value) {
                return set(10, value);
            }

            public Builder setAppFlags(String value) {
                return set(11, value);
            }

            public Builder setUserId(String value) {
                return set(12, value);
            }

            public Builder setVersionCode(int value) {
                return set(13, value);
            }
        }
    }
}
