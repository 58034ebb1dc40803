/*
 * Defines the device-control messages as FieldMessage schemas. Each schema lists numbered, typed
 * fields; builders write values under those numbers and getters read them back under the same
 * numbers. AdcMessage nests CustomValue and Slot through their schemas' default instances, and
 * PARSER turns bytes back into an AdcMessage.
 */
package com.avast.android.adc.api;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Map;

/**
 * The message AdcSender sends to the device-control server: the values AdcValueStore keeps for this app
 * and the device's SIM slots.
 */
public final class AdcProto {

    private AdcProto() {
    }

    /**
     * SIM slot record. AdcSender sets each part only when it is non-null, so any of the three
     * fields can be absent.
     */
    public static final class Slot extends FieldMessage<Slot, Slot.Builder> {
        /**
         * Fields 1 to 3 are strings: device id, subscriber id and line-1 number, in the order the
         * setters below write them.
         */
        static final Schema<Slot, Builder> SCHEMA = new Schema<>(Slot::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING)
                .field(3, Type.STRING);

        /**
         * Package-private, so code outside this package gets instances only through newBuilder()
         * or parsing.
         */
        Slot(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends FieldMessage.Builder<Slot, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setDeviceId(String value) {
                return set(1, value);
            }

            public Builder setSubscriberId(String value) {
                return set(2, value);
            }

            public Builder setLine1Number(String value) {
                return set(3, value);
            }
        }
    }

    /** A message of a type the app stored with Adc.storeMessage. */
    public static final class CustomValue extends FieldMessage<CustomValue, CustomValue.Builder> {
        /**
         * Field 1 is the int type code the app chose; field 2 is the raw bytes stored under that
         * type.
         */
        static final Schema<CustomValue, Builder> SCHEMA = new Schema<>(CustomValue::new, Builder::new)
                .field(1, Type.INT32)
                .field(2, Type.BYTES);

        CustomValue(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * The number read here must stay equal to the one setType writes, or the getter returns a
         * different field.
         */
        public int getType() {
            return get(1);
        }

        public ByteString getValue() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<CustomValue, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setType(int value) {
                return set(1, value);
            }

            public Builder setValue(ByteString value) {
                return set(2, value);
            }
        }
    }

    public static final class AdcMessage extends FieldMessage<AdcMessage, AdcMessage.Builder> {
        /**
         * Fields 4 to 6 are repeated: extra product codes, custom values and slots. The two
         * message-typed lists receive the default instance of the nested schema, which tells the
         * schema what type each element is.
         */
        static final Schema<AdcMessage, Builder> SCHEMA = new Schema<>(AdcMessage::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING)
                .field(3, Type.INT32)
                .repeated(4, Type.INT32)
                .repeated(5, Type.MESSAGE, CustomValue.SCHEMA.getDefaultInstance())
                .repeated(6, Type.MESSAGE, Slot.SCHEMA.getDefaultInstance())
                .field(7, Type.STRING);
        /**
         * Built once from SCHEMA; parseFrom delegates to it and throws
         * InvalidProtocolBufferException on malformed bytes.
         */
        public static final Parser<AdcMessage> PARSER = SCHEMA.parser();

        AdcMessage(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AdcMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Only guid, product code and custom values have getters. Package name, extra codes, slots
         * and legacy id can be written here but not read back.
         */
        public String getGuid() {
            return get(2);
        }

        public int getProductCode() {
            return get(3);
        }

        public List<CustomValue> getCustomValueList() {
            return getList(5);
        }

        public static final class Builder extends FieldMessage.Builder<AdcMessage, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setPackageName(String value) {
                return set(1, value);
            }

            public Builder setGuid(String value) {
                return set(2, value);
            }

            public Builder setProductCode(int value) {
                return set(3, value);
            }

            /**
             * Appends every element of the iterable to field 4, in iteration order.
             */
            public Builder addAllAdditionalProductCode(Iterable<Integer> values) {
                return addAll(4, values);
            }

            /**
             * Each call appends one entry. AdcSender adds one entry per stored type whose value is
             * non-null.
             */
            public Builder addCustomValue(CustomValue value) {
                return add(5, value);
            }

            /**
             * Appends one Slot per call. AdcSender adds one for every detected SIM slot, even a
             * slot with no field set.
             */
            public Builder addSlot(Slot value) {
                return add(6, value);
            }

            public Builder setLegacyAuid(String value) {
                return set(7, value);
            }
        }
    }
}
