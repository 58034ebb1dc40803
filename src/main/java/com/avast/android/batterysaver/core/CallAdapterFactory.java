/*
 * Builds a Retrofit call adapter that leaves calls untouched, so API methods declared as Call<T>
 * reach callers unexecuted.
 */
package com.avast.android.batterysaver.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Hands the API's calls over as they are: the telemetry sender executes them itself, on its own
 * thread.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {

    public static CallAdapterFactory create() {
        return new CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory can't adapt the type, so Retrofit moves on to
        // other registered factories; a raw Call with no type argument is refused here too.
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // Takes the upper bound of the first type argument: for Call<? extends Foo> the response
        // type is Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                return call;
            }
        };
    }
}
