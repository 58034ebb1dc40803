package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Messages of the VAAR envelope: a request or answer body wrapped with its HTTP headers, and the status
 * the backend put on the answer.
 */
public final class Envelope {

    private Envelope() {
    }

    /** The envelope format the client speaks. */
    public enum Version implements Internal.EnumLite {
        V0(0);

        private final int number;

        Version(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    public static final class Header extends FieldMessage<Header, Header.Builder> {
        static final Schema<Header, Builder> SCHEMA = new Schema<>(Header::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);

        Header(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getKey() {
            return getString(1);
        }

        public String getValue() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<Header, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setKey(String key) {
                return set(1, key);
            }

            public Builder setValue(String value) {
                return set(2, value);
            }
        }
    }

    public static final class Request extends FieldMessage<Request, Request.Builder> {
        static final Schema<Request, Builder> SCHEMA = new Schema<>(Request::new, Builder::new)
                .field(1, Type.ENUM, Version.class)
                .repeated(2, Type.MESSAGE, Header.SCHEMA.getDefaultInstance())
                .field(3, Type.BYTES);
        public static final Parser<Request> PARSER = SCHEMA.parser();

        Request(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public Version getVersion() {
            return get(1);
        }

        public List<Header> getHeadersList() {
            return getList(2);
        }

        public ByteString getBody() {
            return get(3);
        }

        public static final class Builder extends FieldMessage.Builder<Request, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setVersion(Version version) {
                return set(1, version);
            }

            public Builder addAllHeaders(Iterable<Header> headers) {
                return addAll(2, headers);
            }

            public Builder setBody(ByteString body) {
                return set(3, body);
            }
        }
    }

    public static final class Response extends FieldMessage<Response, Response.Builder> {
        static final Schema<Response, Builder> SCHEMA = new Schema<>(Response::new, Builder::new)
                .field(1, Type.INT32)
                .repeated(2, Type.MESSAGE, Header.SCHEMA.getDefaultInstance())
                .field(3, Type.BYTES);
        public static final Parser<Response> PARSER = SCHEMA.parser();

        Response(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        /** 0 is success, above 0 an error of the backend, below 0 a malformed request. */
        public int getStatus() {
            return get(1);
        }

        public List<Header> getHeadersList() {
            return getList(2);
        }

        public ByteString getBody() {
            return get(3);
        }

        public static final class Builder extends FieldMessage.Builder<Response, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setStatus(int status) {
                return set(1, status);
            }

            public Builder addHeaders(Header header) {
                return add(2, header);
            }

            public Builder setBody(ByteString body) {
                return set(3, body);
            }
        }
    }
}
