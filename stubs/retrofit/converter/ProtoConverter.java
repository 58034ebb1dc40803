package retrofit.converter;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Stand-in for Retrofit 1's protobuf converter (converter-protobuf, not served): writes protobuf-lite
 * messages as request bodies and reads a response body with the message class's static parseFrom.
 */
public class ProtoConverter implements Converter {

    private static final String MIME_TYPE = "application/x-protobuf";

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + type);
        }
        // This stub never checks the response's MIME type, unlike Retrofit's ProtoConverter, which
        // throws ConversionException for any type other than application/x-protobuf.
        try (InputStream in = body.in()) {
            Method parseFrom = ((Class<?>) type).getMethod("parseFrom", InputStream.class);
            return parseFrom.invoke(null, in);
        } catch (IOException | ReflectiveOperationException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        if (!(object instanceof MessageLite)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + object.getClass().getName());
        }
        return new TypedByteArray(MIME_TYPE, ((MessageLite) object).toByteArray());
    }
}
