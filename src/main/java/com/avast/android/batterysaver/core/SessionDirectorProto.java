/*
 * Declares the session director's messages on top of FieldMessage. Each message class has a Schema
 * listing its field numbers and types, a package-private constructor from a map of field values,
 * and a Builder whose setters store values under the numbers the getters read. The request
 * declares no fields, and the response nests a Session under field 1.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Messages of the session director: the request for the details of this client's session and the answer,
 * which carries the session's public IP address.
 */
public final class SessionDirectorProto {

    private SessionDirectorProto() {
    }

    public static final class SessionDetailsRequest extends FieldMessage<SessionDetailsRequest, SessionDetailsRequest.Builder> {
        static final Schema<SessionDetailsRequest, Builder> SCHEMA =
                new Schema<>(SessionDetailsRequest::new, Builder::new);
        /**
         * The request and the response both expose parseFrom(InputStream), the static method that
         * RetrofitConverter finds by reflection to read a body.
         */
        public static final Parser<SessionDetailsRequest> PARSER = SCHEMA.parser();

        SessionDetailsRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static SessionDetailsRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static final class Builder extends FieldMessage.Builder<SessionDetailsRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }
        }
    }

    public static final class Session extends FieldMessage<Session, Session.Builder> {
        /**
         * Field 1 is the IP string; getIp and setIp must use this same number.
         */
        static final Schema<Session, Builder> SCHEMA = new Schema<>(Session::new, Builder::new)
                .field(1, Type.STRING);

        Session(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getIp() {
            return getString(1);
        }

        public static final class Builder extends FieldMessage.Builder<Session, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setIp(String ip) {
                return set(1, ip);
            }
        }
    }

    public static final class SessionDetailsResponse extends FieldMessage<SessionDetailsResponse, SessionDetailsResponse.Builder> {
        static final Schema<SessionDetailsResponse, Builder> SCHEMA =
                new Schema<>(SessionDetailsResponse::new, Builder::new)
                        .field(1, Type.MESSAGE, Session.SCHEMA.getDefaultInstance());
        public static final Parser<SessionDetailsResponse> PARSER = SCHEMA.parser();

        SessionDetailsResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static SessionDetailsResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        /**
         * For a body already held in memory; a malformed buffer throws
         * InvalidProtocolBufferException.
         */
        public static SessionDetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public Session getSession() {
            // Returns the value under field 1, typed as Session through get's generic return.
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<SessionDetailsResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setSession(Session session) {
                // Stores the session under field 1, the number getSession reads.
                return set(1, session);
            }
        }
    }
}
