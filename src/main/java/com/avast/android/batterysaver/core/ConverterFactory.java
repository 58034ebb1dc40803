/*
 * Retrofit 2 converter factory. Request parameters whose declared type is a MessageLite class are
 * sent as their serialized bytes with the octet-stream type, and responses declared as String are
 * read whole as text. For any other type each method returns null, which makes Retrofit try the
 * next registered factory.
 */
package com.avast.android.batterysaver.core;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converters of the telemetry API: a protobuf message goes out as its bytes, and a response body is
 * read as text.
 */
public final class ConverterFactory extends Converter.Factory {

    private static final MediaType PROTOBUF = MediaType.parse("application/octet-stream");

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only a plain Class qualifies; a parameterised type is not a Class, so it is left to
        // other factories.
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<MessageLite, RequestBody>() {
            @Override
            public RequestBody convert(MessageLite value) {
                // toByteArray serializes the whole message at conversion time.
                return RequestBody.create(PROTOBUF, value.toByteArray());
            }
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // string() reads the whole body into memory, decodes it with the charset from its
                // Content-Type (or UTF-8 when none is given), and closes the body.
                return value.string();
            }
        };
    }
}
