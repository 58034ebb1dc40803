/*
 * Defines the device statistics message on FieldMessage. The schema maps eleven numbered fields to
 * wire types, the getters read those numbers, and the Builder's setters write them. A blob is
 * written through newBuilder and the setters, and read back with parseFrom on a ByteString.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Map;

/**
 * The device statistics that the telemetry's device-info event carries as its blob: the build, the
 * CPU (as DeviceInfoReader reads it from /proc and sysfs), the memory in MB and the screen size.
 */
public final class StatsProto {

    private StatsProto() {
    }

    public static final class StatsBuilder extends FieldMessage<StatsBuilder, StatsBuilder.Builder> {
        /**
         * Fields 1 to 3 are build identity strings, 4 is the build date, 5 to 8 describe the CPU,
         * 9 the memory, and 10 and 11 the screen. A stored blob is read by number, so changing a
         * number stops older blobs from reading back under that getter.
         */
        static final Schema<StatsBuilder, Builder> SCHEMA = new Schema<>(StatsBuilder::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING)
                .field(3, Type.STRING)
                .field(4, Type.INT64)
                .field(5, Type.STRING)
                .field(6, Type.INT32)
                .field(7, Type.INT32)
                .field(8, Type.INT32)
                .field(9, Type.INT32)
                .field(10, Type.INT32)
                .field(11, Type.INT32);
        /**
         * A shared parser, used by parseFrom and public for callers holding other inputs.
         */
        public static final Parser<StatsBuilder> PARSER = SCHEMA.parser();

        StatsBuilder(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Only a ByteString overload exists, with no parseFrom(InputStream), so RetrofitConverter
         * cannot read this message as a response body.
         */
        public static StatsBuilder parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public String getModel() {
            return getString(1);
        }

        public String getBrand() {
            return getString(2);
        }

        public String getManufacturer() {
            return getString(3);
        }

        /**
         * Field 4 is the only INT64 field and is read and written as a long; the other numeric
         * fields are INT32 and map to int.
         */
        public long getBuildDate() {
            return get(4);
        }

        public String getCpuModel() {
            return getString(5);
        }

        public int getCpuCores() {
            return get(6);
        }

        public int getCpuSiblings() {
            return get(7);
        }

        public int getCpuMaxFrequency() {
            return get(8);
        }

        public int getTotalMemory() {
            return get(9);
        }

        public int getScreenWidth() {
            return get(10);
        }

        public int getScreenHeight() {
            return get(11);
        }

        /**
         * Each setter returns the builder, so calls chain, and writes the number that its matching
         * getter reads.
         */
        public static final class Builder extends FieldMessage.Builder<StatsBuilder, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setModel(String value) {
                return set(1, value);
            }

            public Builder setBrand(String value) {
                return set(2, value);
            }

            public Builder setManufacturer(String value) {
                return set(3, value);
            }

            public Builder setBuildDate(long value) {
                return set(4, value);
            }

            public Builder setCpuModel(String value) {
                return set(5, value);
            }

            public Builder setCpuCores(int value) {
                return set(6, value);
            }

            public Builder setCpuSiblings(int value) {
                return set(7, value);
            }

            public Builder setCpuMaxFrequency(int value) {
                return set(8, value);
            }

            public Builder setTotalMemory(int value) {
                return set(9, value);
            }

            public Builder setScreenWidth(int value) {
                return set(10, value);
            }

            public Builder setScreenHeight(int value) {
                return set(11, value);
            }
        }
    }
}
