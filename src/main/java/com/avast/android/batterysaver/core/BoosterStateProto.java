/*
 * Defines a three-field message through the FieldMessage schema: field 1 is an int32 booster
 * state, field 2 a bool silent flag, and field 3 an int32 optimization state. Getters and builder
 * setters address the same field numbers the schema declares, and parsing goes through the
 * schema's parser.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Map;

/**
 * The user context that the telemetry heartbeat reports when the app gives a UserContextProvider:
 * the booster's state, whether it runs silently, and the optimization state.
 */
public final class BoosterStateProto {

    private BoosterStateProto() {
    }

    public static final class BoosterState extends FieldMessage<BoosterState, BoosterState.Builder> {
        /**
         * These field numbers are the wire numbers, and each getter and setter below uses the
         * matching one. Adding a field therefore means changing the schema, a getter and a setter
         * together.
         */
        static final Schema<BoosterState, Builder> SCHEMA = new Schema<>(BoosterState::new, Builder::new)
                .field(1, Type.INT32)
                .field(2, Type.BOOL)
                .field(3, Type.INT32);
        public static final Parser<BoosterState> PARSER = SCHEMA.parser();

        /**
         * Package-private; instances come from the schema, which is handed this constructor as its
         * factory.
         */
        BoosterState(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BoosterState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public int getBoosterState() {
            return get(1);
        }

        public boolean isSilent() {
            return get(2);
        }

        public int getOptimizationState() {
            return get(3);
        }

        public static final class Builder extends FieldMessage.Builder<BoosterState, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setBoosterState(int value) {
                return set(1, value);
            }

            public Builder setSilent(boolean value) {
                return set(2, value);
            }

            public Builder setOptimizationState(int value) {
                return set(3, value);
            }
        }
    }
}
