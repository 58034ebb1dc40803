/*
 * Retrofit converter for protobuf lite messages. toBody serializes any AbstractMessageLite to
 * application/octet-stream bytes, and fromBody parses such a body back into the requested message
 * class.
 */
package com.avast.android.burger.internal.server;

import com.google.protobuf.AbstractMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class ProtoLiteConverter implements Converter {

    @SuppressWarnings("unchecked")
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Only raw classes are accepted, since a parameterized or other Type has no parseFrom to
        // call.
        if (!(type instanceof Class<?>)) {
            throw new IllegalArgumentException("Expected a raw Class<?> but was " + type);
        }

        if (!AbstractMessageLite.class.isAssignableFrom((Class<?>) type)) {
            throw new IllegalArgumentException("Expected a protobuf message but was "
                    + ((Class<?>) type).getName());
        }

        Class<AbstractMessageLite> protoType = (Class<AbstractMessageLite>) type;
        String contentType = body.mimeType();
        // The body must be labelled application/octet-stream. Any other content type, including
        // null, fails before parsing.
        if (!"application/octet-stream".equals(contentType)) {
            throw new ConversionException("Response content type was not a proto: " + contentType);
        }

        try {
            // parseFrom(InputStream) is looked up by reflection and invoked with a null receiver
            // because it is static. Exceptions it throws arrive wrapped and are unwrapped below.
            return protoType.getMethod("parseFrom", InputStream.class).invoke(null, body.in());
        } catch (InvocationTargetException e) {
            throw new ConversionException(protoType.getName() + ".parseFrom() failed",
                    e.getCause());
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Expected a protobuf message but was "
                    + protoType.getName());
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // Null and non-message objects are rejected, with the class name or the word null in the
        // message.
        if (!(object instanceof AbstractMessageLite)) {
            throw new IllegalArgumentException("Expected a protobuf message but was "
                    + (object != null ? object.getClass().getName() : "null"));
        }
        byte[] bytes = ((AbstractMessageLite) object).toByteArray();
        return new TypedByteArray("application/octet-stream", bytes);
    }
}
