package com.avast.android.batterysaver.core;

import android.content.Context;

import com.google.protobuf.MessageLite;

/**
 * Factory class to create server requests.
 */
public class ProtocolRequestFactory {

    /**
     * This method creates a server request for the production environment
     *
     * @param context       android context. Required.
     * @param inputStream   inputStream, where the main content of request resides.
     * @param config        global server request config. Required
     * @param type          type of request that is send. Required.
     * @param extensionData extension data, that should be added to the request. It's a simple byte array.
     * @return built ProtocolRequest
     * @throws Throwable
     */
    public static Protocol.Message2 create(Context context, MessageLite inputStream, ProtocolConfig config, ServerEventType type, byte[] extensionData) throws Throwable {
        // Same as createForEnvironment with the production environment.
        return createForEnvironment(context, inputStream, config, type, extensionData, ServerEnvironment.PRODUCTION);
    }

    /**
     * This method creates a server request
     *
     * @param context     android context. Required.
     * @param inputStream inputStream, where the main content of request resides.
     * @param config      global server request config. Required
     * @param type        type of request that is send. Required.
     * @param environment to send
     * @return built ProtocolRequest
     * @throws Throwable
     */
    public static Protocol.Message2 createForEnvironment(Context context, MessageLite inputStream, ProtocolConfig config, ServerEventType type, byte[] extensionData, ServerEnvironment environment) throws Throwable {
        // Stays null when a required argument is missing.
        Protocol.Message2 retval = null;
        // Returns null unless context, config and type are non-null and at least one of
        // inputStream or extensionData is given.
        if (context != null && (extensionData != null || inputStream != null)  && config != null && type != null) {
            ProtocolClient pc = ProtocolClientFactory.create(context, environment);
            // The extension bytes are copied into their own data source; with no extension bytes,
            // null is passed on.
            ByteArrayDataSource extensionDataStream = extensionData != null ? new ByteArrayDataSource(extensionData) : null;
            // The request type is sent as its numeric code, not as the enum.
            retval = pc.createRequest(inputStream, config, type.getCode(), extensionDataStream);
        }

        return retval;
    }

}
