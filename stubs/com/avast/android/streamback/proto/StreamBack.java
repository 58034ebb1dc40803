package com.avast.android.streamback.proto;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the StreamBack library's messages (the library is not in this tree): the backend's answer
 * to an upload and how it resolved the plain data.
 */
public final class StreamBack {

    private StreamBack() {
    }

    /** The backend's answer to an upload. */
    public static final class SbResponse extends FieldMessage<SbResponse, SbResponse.Builder> {
        static final Schema<SbResponse, Builder> SCHEMA = new Schema<>(SbResponse::new, Builder::new);
        public static final Parser<SbResponse> PARSER = SCHEMA.parser();

        SbResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static SbResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static final class Builder extends FieldMessage.Builder<SbResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }
        }
    }

    public static final class SbPlainDataResolution {
        private SbPlainDataResolution() {
        }

        /** Whether the backend took the plain data. */
        public enum ResolutionType {
            ACCEPTED, REJECTED
        }
    }
}
