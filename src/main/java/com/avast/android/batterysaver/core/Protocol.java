/*
 * Protobuf-style messages built on FieldMessage. Each message declares a schema that maps field
 * tags to types, and its getters and builder setters read and write by tag. Message2 nests a
 * Response as field 1.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * The server protocol's messages: the episode that one request to the server ends in (the server's
 * response with its type), and the listener a request's data source is given.
 */
public final class Protocol {

    /**
     * Namespace only; never instantiated.
     */
    private Protocol() {
    }

    /** How the server took a request. */
    public enum ResponseType implements Internal.EnumLite {
        /**
         * The numbers in parentheses are the wire values that getNumber returns; those numbers,
         * not the order of the constants, must stay fixed.
         */
        OK(0), ERROR(1);

        private final int number;

        ResponseType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    public static final class Response extends FieldMessage<Response, Response.Builder> {
        /**
         * Tag 1 holds the ResponseType enum; getType and setType use the same tag.
         */
        static final Schema<Response, Builder> SCHEMA = new Schema<>(Response::new, Builder::new)
                .field(1, Type.ENUM, ResponseType.class);

        Response(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public ResponseType getType() {
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<Response, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setType(ResponseType type) {
                return set(1, type);
            }
        }
    }

    /** One exchange with the server, as the server answered it. */
    public static final class Message2 extends FieldMessage<Message2, Message2.Builder> {
        /**
         * Field 1 is a nested message, declared by passing Response's default instance as its
         * prototype.
         */
        static final Schema<Message2, Builder> SCHEMA = new Schema<>(Message2::new, Builder::new)
                .field(1, Type.MESSAGE, Response.SCHEMA.getDefaultInstance());
        /**
         * This public static PARSER is the field ProtoConverter looks up by reflection, so
         * Message2 can be read as a Retrofit answer; parseFrom uses it too.
         */
        public static final Parser<Message2> PARSER = SCHEMA.parser();

        Message2(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Message2 parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Response getResponse() {
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<Message2, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setResponse(Response response) {
                return set(1, response);
            }
        }
    }

    /**
     * Holder for callback interfaces; the private constructor keeps it from being instantiated.
     */
    public static final class Callbacks {
        private Callbacks() {
        }

        /** Hears how a request's data is sent. */
        public interface Listener {
        }
    }
}
