/*
 * Turns outgoing Retrofit bodies into protobuf bytes and parses incoming bodies by reflection on
 * the expected message class. Both directions reject anything that is not a MessageLite with
 * IllegalArgumentException; only read failures become ConversionException.
 */
package com.avast.android.batterysaver.core;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter for protobuf-lite messages: a request body is the message's bytes, and an
 * answer is read with the static PARSER of the message class the API method returns.
 */
public class ProtoConverter implements Converter {
    private static final String MIME_TYPE = "application/x-protobuf";

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Only a plain Class can be searched for a PARSER field, so a parameterized type such as a
        // generic list fails here before the body is read.
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + type);
        }
        InputStream in = null;
        try {
            // Reads the public static PARSER field with a null receiver, since a static field
            // needs no instance.
            Parser<?> parser = (Parser<?>) ((Class<?>) type).getField("PARSER").get(null);
            in = body.in();
            return parser.parseFrom(in);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("Found a protobuf message but " + type + " has no PARSER field", e);
        } catch (IOException e) {
            throw new ConversionException(e);
        } finally {
            // The stream is closed whether parsing succeeded or failed; an error while closing is
            // dropped so it cannot replace the parse result or the exception already thrown.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        if (!(object instanceof MessageLite)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + (object == null ? "null" : object.getClass().getName()));
        }
        return new TypedByteArray(MIME_TYPE, ((MessageLite) object).toByteArray());
    }
}
