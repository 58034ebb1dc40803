/*
 * Converts Retrofit bodies to and from protocol buffer messages. toBody wraps the message's
 * serialized bytes with the protobuf MIME type. fromBody uses reflection to look up the declared
 * class's static parseFrom(InputStream) and runs it on the body's stream, so any message class
 * read through here must declare that method.
 */
package com.avast.android.batterysaver.core;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter for protocol buffer messages: a request body is the message's bytes, a
 * response body is parsed with the static parseFrom(InputStream) of the declared message class.
 */
public class RetrofitConverter implements Converter {

    private static final String MIME_TYPE = "application/x-protobuf";

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Only a raw Class implementing MessageLite passes; a generic type such as a List of
        // messages fails here with IllegalArgumentException, not ConversionException.
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + type);
        }
        InputStream in = null;
        try {
            Method parseFrom = ((Class<?>) type).getMethod("parseFrom", InputStream.class);
            in = body.in();
            // The receiver is null because parseFrom is static.
            return parseFrom.invoke(null, in);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the parse failure itself becomes the cause.
            throw new ConversionException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException | IOException e) {
            throw new ConversionException(e);
        } finally {
            // The stream stays null when the method lookup fails before the body is opened.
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
            throw new IllegalArgumentException("Expected a protobuf message but was " + object);
        }
        return new TypedByteArray(MIME_TYPE, ((MessageLite) object).toByteArray());
    }
}
