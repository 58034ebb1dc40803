/*
 * Holds a hand-written protobuf lite message with two optional fields and its builder. A Blob is
 * read from bytes through PARSER into the parsing constructor, or assembled in a Builder whose
 * build copies the fields across. Each field has a presence bit in bitField0_, and only fields
 * whose bit is set are read back as present, merged or written. Fields never change after
 * construction, so the serialized size is computed once and cached.
 */
package com.avast.android.batterysaver.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The charging screen's burger blob (protobuf lite): {@code message Blob { optional int32
 * battery_percentage = 1; optional int64 enabled_duration = 2; }}.
 */
public final class ChargingBlob {

    private ChargingBlob() {
    }

    public static final class Blob extends GeneratedMessageLite {

        /**
         * Returned by getDefaultInstance; it has no presence bits set and both values are zero.
         */
        private static final Blob DEFAULT_INSTANCE = new Blob();

        public static final Parser<Blob> PARSER = new AbstractParser<Blob>() {
            @Override
            public Blob parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Blob(input);
            }
        };

        /**
         * Bit 1 marks battery_percentage as present and bit 2 marks enabled_duration; a has method
         * tests the bit, not the value, so an explicit 0 still counts as present.
         */
        private int bitField0_;
        private int batteryPercentage_;
        private long enabledDuration_;
        /**
         * -1 means the size hasn't been computed yet; sizes are never negative, so -1 can't clash
         * with a real size.
         */
        private int memoizedSerializedSize = -1;

        private Blob() {
        }

        private Blob(Builder builder) {
            bitField0_ = builder.bitField0_;
            batteryPercentage_ = builder.batteryPercentage_;
            enabledDuration_ = builder.enabledDuration_;
        }

        /**
         * A tag is the field number shifted left three bits, ORed with the wire type: 8 is field 1
         * as a varint and 16 is field 2 as a varint. The loop reads until tag 0 or until skipField
         * stops it.
         */
        private Blob(CodedInputStream input) throws InvalidProtocolBufferException {
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0_ |= 1;
                            batteryPercentage_ = input.readInt32();
                            break;
                        case 16:
                            bitField0_ |= 2;
                            enabledDuration_ = input.readInt64();
                            break;
                        default:
                            // Unknown fields are skipped and not kept, so a parse followed by
                            // writeTo drops them; skipField returns false on an end-group tag,
                            // which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so a caller can still
                // read the fields parsed before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        public static Blob getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Blob getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Blob> getParserForType() {
            return PARSER;
        }

        public static Blob parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public boolean hasBatteryPercentage() {
            return (bitField0_ & 1) == 1;
        }

        public int getBatteryPercentage() {
            return batteryPercentage_;
        }

        public boolean hasEnabledDuration() {
            return (bitField0_ & 2) == 2;
        }

        public long getEnabledDuration() {
            return enabledDuration_;
        }

        /**
         * There are no required fields, so every message and every builder is complete.
         */
        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing; the result itself isn't used.
            getSerializedSize();
            if (hasBatteryPercentage()) {
                output.writeInt32(1, batteryPercentage_);
            }
            if (hasEnabledDuration()) {
                output.writeInt64(2, enabledDuration_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Caching is only valid because the fields are never changed after construction.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasBatteryPercentage()) {
                // For a battery percentage of 80 this is 2 bytes: one tag byte plus one varint
                // byte; a negative int32 takes 10 varint bytes.
                size += CodedOutputStream.computeInt32Size(1, batteryPercentage_);
            }
            if (hasEnabledDuration()) {
                size += CodedOutputStream.computeInt64Size(2, enabledDuration_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // Only fields marked present are copied, so the new builder keeps the same presence
            // bits.
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Blob, Builder> {

            private int bitField0_;
            private int batteryPercentage_;
            private long enabledDuration_;

            private Builder() {
            }

            @Override
            public Builder clear() {
                super.clear();
                // Clears the presence bits as well as the values, so a later build writes neither
                // field.
                bitField0_ = 0;
                batteryPercentage_ = 0;
                enabledDuration_ = 0L;
                return this;
            }

            @Override
            public Builder clone() {
                // Copies through a built message, so the clone carries the same values and
                // presence bits.
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public Blob getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Blob build() {
                // Nothing is required, so build never fails and does the same as buildPartial.
                return buildPartial();
            }

            @Override
            public Blob buildPartial() {
                return new Blob(this);
            }

            @Override
            public Builder mergeFrom(Blob other) {
                // A field absent from other leaves this builder's current value in place.
                if (other.hasBatteryPercentage()) {
                    setBatteryPercentage(other.getBatteryPercentage());
                }
                if (other.hasEnabledDuration()) {
                    setEnabledDuration(other.getEnabledDuration());
                }
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parses a whole Blob first, then merges it; on a parse failure this builder is
                // left unchanged.
                return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
            }

            public Builder setBatteryPercentage(int value) {
                // Marks the field present even for 0, so writeTo emits it.
                bitField0_ |= 1;
                batteryPercentage_ = value;
                return this;
            }

            public Builder setEnabledDuration(long value) {
                bitField0_ |= 2;
                enabledDuration_ = value;
                return this;
            }
        }
    }
}
