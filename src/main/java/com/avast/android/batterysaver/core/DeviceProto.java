/*
 * Message classes on FieldMessage for pairing a device with an account. A ConnectDeviceRequest
 * carries a pairing ticket and a DeviceInfo, and its ConnectDeviceResponse returns an account id
 * plus a PairingInfo. The PairingInfo nests the device's server-side id and a TicketInfo. A
 * disconnect request names one device id, an update request lists ids, and both of their answers
 * are messages without fields. Each class builds its static SCHEMA and then a PARSER from it; a
 * schema that nests another message takes that message's default instance, which initialises the
 * other class first.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Messages of the device-pairing (Thor) server that the account library calls (ThorApi, /v1): connecting this
 * device to an account with the pairing ticket of a sign-in, and disconnecting it.
 */
public final class DeviceProto {

    /**
     * Private, because only the nested types are used.
     */
    private DeviceProto() {
    }

    /** The device's platform. */
    public enum Platform implements Internal.EnumLite {
        /**
         * ANDROID is the only constant, and 1 is its number.
         */
        ANDROID(1);

        /**
         * The protobuf number that getNumber returns, as Internal.EnumLite requires; it is
         * independent of the constant's ordinal.
         */
        private final int number;

        Platform(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    /** This device: platform, id and model. */
    public static final class DeviceInfo extends FieldMessage<DeviceInfo, DeviceInfo.Builder> {
        /**
         * Field 1 is the platform enum, identified by its class; fields 2 and 3 are the device id
         * and model strings.
         */
        static final Schema<DeviceInfo, Builder> SCHEMA = new Schema<>(DeviceInfo::new, Builder::new)
                .field(1, Type.ENUM, Platform.class)
                .field(2, Type.STRING)
                .field(3, Type.STRING);
        /**
         * Must stay below SCHEMA, because static fields initialise in text order and parser()
         * needs the schema to be built.
         */
        public static final Parser<DeviceInfo> PARSER = SCHEMA.parser();

        DeviceInfo(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static DeviceInfo getDefaultInstance() {
            // ConnectDeviceRequest's schema uses this as the default of its field 2, so
            // initialising that class initialises this one.
            return SCHEMA.getDefaultInstance();
        }

        public Platform getPlatform() {
            return get(1);
        }

        public String getDeviceId() {
            return getString(2);
        }

        public String getModel() {
            return getString(3);
        }

        public static final class Builder extends FieldMessage.Builder<DeviceInfo, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setPlatform(Platform value) {
                return set(1, value);
            }

            public Builder setDeviceId(String value) {
                return set(2, value);
            }

            public Builder setModel(String value) {
                return set(3, value);
            }
        }
    }
    /** Connecting this device with the pairing ticket of a sign-in. */
    public static final class ConnectDeviceRequest extends FieldMessage<ConnectDeviceRequest, ConnectDeviceRequest.Builder> {
        /**
         * Field 1 is the pairing ticket as a plain string; field 2 is the DeviceInfo message.
         */
        static final Schema<ConnectDeviceRequest, Builder> SCHEMA = new Schema<>(ConnectDeviceRequest::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.MESSAGE, DeviceInfo.getDefaultInstance());
        public static final Parser<ConnectDeviceRequest> PARSER = SCHEMA.parser();

        ConnectDeviceRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * There is no has method for the ticket, so an unset ticket cannot be told apart from a
         * set one through this class.
         */
        public String getPairTicket() {
            return getString(1);
        }

        public DeviceInfo getDeviceInfo() {
            // Reads field 2, whose default is DeviceInfo's default instance.
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<ConnectDeviceRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setPairTicket(String value) {
                return set(1, value);
            }

            public Builder setDeviceInfo(DeviceInfo value) {
                return set(2, value);
            }
        }
    }
    /** The device ticket issued on pairing. */
    public static final class TicketInfo extends FieldMessage<TicketInfo, TicketInfo.Builder> {
        /**
         * Field 1 is a ticket wrapped in ConfigProto's StringValue, and field 2 is a plain string.
         * The two are read differently: getTicket().getValue() for the first, getVpsTicket() for
         * the second.
         */
        static final Schema<TicketInfo, Builder> SCHEMA = new Schema<>(TicketInfo::new, Builder::new)
                .field(1, Type.MESSAGE, ConfigProto.StringValue.getDefaultInstance())
                .field(2, Type.STRING);
        public static final Parser<TicketInfo> PARSER = SCHEMA.parser();

        TicketInfo(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static TicketInfo getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public ConfigProto.StringValue getTicket() {
            // Returns the StringValue wrapper; its text comes from getValue.
            return get(1);
        }

        public String getVpsTicket() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<TicketInfo, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setTicket(ConfigProto.StringValue value) {
                return set(1, value);
            }

            public Builder setVpsTicket(String value) {
                return set(2, value);
            }
        }
    }
    /** The pairing: the id of the device at the server (TEID) and its ticket. */
    public static final class PairingInfo extends FieldMessage<PairingInfo, PairingInfo.Builder> {
        /**
         * Field 1 is an id wrapped in a StringValue; field 2 is the TicketInfo message, defaulting
         * to TicketInfo's default instance.
         */
        static final Schema<PairingInfo, Builder> SCHEMA = new Schema<>(PairingInfo::new, Builder::new)
                .field(1, Type.MESSAGE, ConfigProto.StringValue.getDefaultInstance())
                .field(2, Type.MESSAGE, TicketInfo.getDefaultInstance());
        public static final Parser<PairingInfo> PARSER = SCHEMA.parser();

        PairingInfo(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static PairingInfo getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public ConfigProto.StringValue getTeid() {
            return get(1);
        }

        public boolean hasTicketInfo() {
            // Reports whether field 2 is set; getTicketInfo reads it either way.
            return has(2);
        }

        public TicketInfo getTicketInfo() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<PairingInfo, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setTeid(ConfigProto.StringValue value) {
                return set(1, value);
            }

            public Builder setTicketInfo(TicketInfo value) {
                return set(2, value);
            }
        }
    }
    /** Answer to connecting: the account id and the pairing. */
    public static final class ConnectDeviceResponse extends FieldMessage<ConnectDeviceResponse, ConnectDeviceResponse.Builder> {
        /**
         * Field 1 is the account id as a plain string, and field 2 is the PairingInfo message.
         * Each has its own has method, so an absent field can be detected before reading it.
         */
        static final Schema<ConnectDeviceResponse, Builder> SCHEMA = new Schema<>(ConnectDeviceResponse::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.MESSAGE, PairingInfo.getDefaultInstance());
        public static final Parser<ConnectDeviceResponse> PARSER = SCHEMA.parser();

        ConnectDeviceResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasAuid() {
            return has(1);
        }

        public String getAuid() {
            return getString(1);
        }

        public boolean hasPairingInfo() {
            // Check this before getPairingInfo to tell a missing pairing from its default
            // instance.
            return has(2);
        }

        public PairingInfo getPairingInfo() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<ConnectDeviceResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setAuid(String value) {
                return set(1, value);
            }

            public Builder setPairingInfo(PairingInfo value) {
                return set(2, value);
            }
        }
    }
    /** Disconnecting the device known under this id. */
    public static final class DisconnectDeviceRequest extends FieldMessage<DisconnectDeviceRequest, DisconnectDeviceRequest.Builder> {
        /**
         * A single string field holding the id of the device to disconnect.
         */
        static final Schema<DisconnectDeviceRequest, Builder> SCHEMA = new Schema<>(DisconnectDeviceRequest::new, Builder::new)
                .field(1, Type.STRING);
        public static final Parser<DisconnectDeviceRequest> PARSER = SCHEMA.parser();

        DisconnectDeviceRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getUuid() {
            return getString(1);
        }

        public static final class Builder extends FieldMessage.Builder<DisconnectDeviceRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setUuid(String value) {
                return set(1, value);
            }
        }
    }
    /** Answer to disconnecting (its status travels in the Vaar header). */
    public static final class DisconnectDeviceResponse extends FieldMessage<DisconnectDeviceResponse, DisconnectDeviceResponse.Builder> {
        /**
         * A schema with no fields: the message body carries nothing.
         */
        static final Schema<DisconnectDeviceResponse, Builder> SCHEMA = new Schema<>(DisconnectDeviceResponse::new, Builder::new);
        public static final Parser<DisconnectDeviceResponse> PARSER = SCHEMA.parser();

        DisconnectDeviceResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends FieldMessage.Builder<DisconnectDeviceResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }
        }
    }
    /** The accounts this device is connected to. */
    public static final class UpdateAccountsRequest extends FieldMessage<UpdateAccountsRequest, UpdateAccountsRequest.Builder> {
        /**
         * Field 1 is repeated and holds id strings.
         */
        static final Schema<UpdateAccountsRequest, Builder> SCHEMA = new Schema<>(UpdateAccountsRequest::new, Builder::new)
                .repeated(1, Type.STRING);
        public static final Parser<UpdateAccountsRequest> PARSER = SCHEMA.parser();

        UpdateAccountsRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<String> getUuidsList() {
            // The ids in field 2, returned as getList gives them.
            return getList(1);
        }

        public static final class Builder extends FieldMessage.Builder<UpdateAccountsRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder addAllUuids(Iterable<String> values) {
                // Appends every id from the iterable to field 1, after any ids already added.
                return addAll(1, values);
            }
        }
    }
    /** Answer to updating the accounts (its status travels in the Vaar header). */
    public static final class UpdateAccountsResponse extends FieldMessage<UpdateAccountsResponse, UpdateAccountsResponse.Builder> {
        static final Schema<UpdateAccountsResponse, Builder> SCHEMA = new Schema<>(UpdateAccountsResponse::new, Builder::new);
        public static final Parser<UpdateAccountsResponse> PARSER = SCHEMA.parser();

        UpdateAccountsResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends FieldMessage.Builder<UpdateAccountsResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }
        }
    }
}
