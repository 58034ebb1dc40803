/*
 * Declares the request and answer messages of the account sign-in exchange as nested FieldMessage
 * types, each described by a static Schema listing its numbered fields and their wire types. A
 * message is built through its Builder, whose setters store values under field numbers, and read
 * through getters that fetch by the same numbers. Messages coming back are decoded through the
 * static PARSER each schema supplies. Message-typed fields name another message's default instance
 * in the schema, so UserInfo, the credential kinds, Identity and Attribute are the pieces that
 * LoginRequest, LoginResponse and the account requests are composed of.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Messages of the identity (ID) server that the account library calls (IdApi, /pub/v1): signing in with
 * e-mail, AUID, a provider's credentials or a token, creating an account, revoking a ticket, and the
 * captcha the server may ask for.
 */
public final class AccountProto {

    /**
     * Private so the holder is never instantiated; only its nested message types are used.
     */
    private AccountProto() {
    }

    /** A user as the client describes it: for a new account (e-mail, password, locale) or from a provider's sign-in. */
    public static final class UserInfo extends FieldMessage<UserInfo, UserInfo.Builder> {
        /**
         * Each field(number, type) entry declares one field. The number is what identifies the
         * field in the encoded bytes, so it must stay equal to the number used by the matching
         * getter and setter below and to what the other side expects; renumbering breaks decoding.
         * The constructor references let the schema create messages and builders itself.
         */
        static final Schema<UserInfo, Builder> SCHEMA = new Schema<>(UserInfo::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING)
                .field(3, Type.STRING)
                .field(4, Type.STRING)
                .field(5, Type.STRING)
                .field(6, Type.STRING);
        /**
         * Declared after SCHEMA on purpose: static fields initialise in textual order, so placing
         * this first would call parser() while SCHEMA is still null and fail class initialisation.
         * Every message below keeps the same order.
         */
        public static final Parser<UserInfo> PARSER = SCHEMA.parser();

        /**
         * Package-private, so code outside this package gets instances only from a builder, a
         * parser or the default instance; the map carries the field values keyed by field number.
         */
        UserInfo(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns the schema's shared default instance; the schemas of ProviderCredentials,
         * CreateAccountRequest, GetUserRequest and GetUserResponse pass it as the prototype for
         * their UserInfo field.
         */
        public static UserInfo getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        /**
         * Getters and setters agree on numbers: e-mail is 1 in both, password 2, and so on up to
         * the photo URL at 6.
         */
        public String getEmail() {
            return getString(1);
        }

        public String getPassword() {
            return getString(2);
        }

        public String getLocale() {
            return getString(3);
        }

        public String getLanguage() {
            return getString(4);
        }

        public String getGoogleId() {
            return getString(5);
        }

        public String getPhotoUrl() {
            return getString(6);
        }

        /**
         * The constructor is package-private, so callers outside start from newBuilder; each
         * setter returns the Builder that set yields, so calls chain, e.g.
         * newBuilder().setEmail(e).setPassword(p).setLocale(l).build().
         */
        public static final class Builder extends FieldMessage.Builder<UserInfo, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setEmail(String value) {
                return set(1, value);
            }

            public Builder setPassword(String value) {
                return set(2, value);
            }

            public Builder setLocale(String value) {
                return set(3, value);
            }

            public Builder setLanguage(String value) {
                return set(4, value);
            }

            public Builder setGoogleId(String value) {
                return set(5, value);
            }

            public Builder setPhotoUrl(String value) {
                return set(6, value);
            }
        }
    }
    /** Sign-in with e-mail and password. */
    public static final class EmailCredentials extends FieldMessage<EmailCredentials, EmailCredentials.Builder> {
        /**
         * Two string fields, e-mail under 1 and password under 2; LoginRequest carries this
         * message in its field 2.
         */
        static final Schema<EmailCredentials, Builder> SCHEMA = new Schema<>(EmailCredentials::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);
        public static final Parser<EmailCredentials> PARSER = SCHEMA.parser();

        EmailCredentials(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static EmailCredentials getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public String getEmail() {
            return getString(1);
        }

        public String getPassword() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<EmailCredentials, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setEmail(String value) {
                return set(1, value);
            }

            public Builder setPassword(String value) {
                return set(2, value);
            }
        }
    }
    /** Sign-in with a known account id (AUID). */
    public static final class AuidCredentials extends FieldMessage<AuidCredentials, AuidCredentials.Builder> {
        /**
         * Field 1 is the account id as a string and field 2 a BOOL flag; LoginRequest holds this
         * message in its field 3.
         */
        static final Schema<AuidCredentials, Builder> SCHEMA = new Schema<>(AuidCredentials::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.BOOL);
        public static final Parser<AuidCredentials> PARSER = SCHEMA.parser();

        AuidCredentials(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AuidCredentials getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public String getAuid() {
            return getString(1);
        }

        /**
         * The generic get is narrowed to boolean by this return type and then unboxed, so the
         * value under field 2 must be a Boolean; setAutoCreate's boolean parameter and the BOOL
         * entry keep the two in step.
         */
        public boolean getAutoCreate() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<AuidCredentials, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setAuid(String value) {
                return set(1, value);
            }

            public Builder setAutoCreate(boolean value) {
                return set(2, value);
            }
        }
    }
    /** Sign-in with the user a provider (Google) signed in. */
    public static final class ProviderCredentials extends FieldMessage<ProviderCredentials, ProviderCredentials.Builder> {
        /**
         * A message-typed field takes the default instance of its type, here UserInfo's, which
         * makes UserInfo's class initialise before this schema is built.
         */
        static final Schema<ProviderCredentials, Builder> SCHEMA = new Schema<>(ProviderCredentials::new, Builder::new)
                .field(1, Type.MESSAGE, UserInfo.getDefaultInstance());
        public static final Parser<ProviderCredentials> PARSER = SCHEMA.parser();

        ProviderCredentials(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ProviderCredentials getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        /**
         * The stored value is cast to UserInfo through the generic get's return type.
         */
        public UserInfo getUserInfo() {
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<ProviderCredentials, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setUserInfo(UserInfo value) {
                return set(1, value);
            }

            /**
             * Convenience overload: builds the UserInfo from the given builder at the moment of
             * this call and stores the result, so it behaves like setUserInfo(builder.build()).
             */
            public Builder setUserInfo(UserInfo.Builder builder) {
                return set(1, builder.build());
            }
        }
    }
    /** Sign-in with a provider's (Facebook) access token and its expiry time. */
    public static final class TokenCredentials extends FieldMessage<TokenCredentials, TokenCredentials.Builder> {
        /**
         * Token under 1 as a string and expiration under 2 as INT64, matching the long getter and
         * setter; LoginRequest holds this message in its field 5.
         */
        static final Schema<TokenCredentials, Builder> SCHEMA = new Schema<>(TokenCredentials::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.INT64);
        public static final Parser<TokenCredentials> PARSER = SCHEMA.parser();

        TokenCredentials(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static TokenCredentials getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public String getToken() {
            return getString(1);
        }

        /**
         * Narrowed to long and unboxed from the generic get, so field 2 must hold a Long, as the
         * INT64 entry and setExpiration's long parameter provide for.
         */
        public long getExpiration() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<TokenCredentials, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setToken(String value) {
                return set(1, value);
            }

            public Builder setExpiration(long value) {
                return set(2, value);
            }
        }
    }
    /** The answer to a captcha the server asked for. */
    public static final class CaptchaCredentials extends FieldMessage<CaptchaCredentials, CaptchaCredentials.Builder> {
        /**
         * Captcha id under 1 and the answer under 2; this message can go into LoginRequest field 6
         * or CreateAccountRequest field 2.
         */
        static final Schema<CaptchaCredentials, Builder> SCHEMA = new Schema<>(CaptchaCredentials::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);
        public static final Parser<CaptchaCredentials> PARSER = SCHEMA.parser();

        CaptchaCredentials(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static CaptchaCredentials getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public String getId() {
            return getString(1);
        }

        public String getAnswer() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<CaptchaCredentials, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setId(String value) {
                return set(1, value);
            }

            public Builder setAnswer(String value) {
                return set(2, value);
            }
        }
    }
    /** A captcha the server asks for (the body of its error answer), with the account id it is about. */
    public static final class CaptchaInfo extends FieldMessage<CaptchaInfo, CaptchaInfo.Builder> {
        /**
         * Three string fields: captcha id under 1, account id under 2 and image URL under 3.
         */
        static final Schema<CaptchaInfo, Builder> SCHEMA = new Schema<>(CaptchaInfo::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING)
                .field(3, Type.STRING);
        public static final Parser<CaptchaInfo> PARSER = SCHEMA.parser();

        CaptchaInfo(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static CaptchaInfo getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        /**
         * The one message here with a stream helper: it decodes the whole stream through PARSER,
         * and an IOException from reading or from malformed bytes reaches the caller.
         */
        public static CaptchaInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public String getId() {
            return getString(1);
        }

        public String getAuid() {
            return getString(2);
        }

        public String getImageUrl() {
            return getString(3);
        }

        public static final class Builder extends FieldMessage.Builder<CaptchaInfo, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setId(String value) {
                return set(1, value);
            }

            public Builder setAuid(String value) {
                return set(2, value);
            }

            public Builder setImageUrl(String value) {
                return set(3, value);
            }
        }
    }
    /** Sign-in: the ticket types asked for (parts) and one kind of credentials. */
    public static final class LoginRequest extends FieldMessage<LoginRequest, LoginRequest.Builder> {
        /**
         * Field 1 is declared repeated, so it holds a list of strings rather than one value;
         * fields 2 to 6 each hold one credential message, typed by that message's default
         * instance.
         */
        static final Schema<LoginRequest, Builder> SCHEMA = new Schema<>(LoginRequest::new, Builder::new)
                .repeated(1, Type.STRING)
                .field(2, Type.MESSAGE, EmailCredentials.getDefaultInstance())
                .field(3, Type.MESSAGE, AuidCredentials.getDefaultInstance())
                .field(4, Type.MESSAGE, ProviderCredentials.getDefaultInstance())
                .field(5, Type.MESSAGE, TokenCredentials.getDefaultInstance())
                .field(6, Type.MESSAGE, CaptchaCredentials.getDefaultInstance());
        public static final Parser<LoginRequest> PARSER = SCHEMA.parser();

        LoginRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns the list kept under repeated field 1, which addAllParts fills.
         */
        public List<String> getPartsList() {
            return getList(1);
        }

        public EmailCredentials getEmailCredentials() {
            return get(2);
        }

        public AuidCredentials getAuidCredentials() {
            return get(3);
        }

        public ProviderCredentials getProviderCredentials() {
            return get(4);
        }

        public TokenCredentials getTokenCredentials() {
            return get(5);
        }

        public CaptchaCredentials getCaptchaCredentials() {
            return get(6);
        }

        /**
         * A request is assembled by adding the wanted ticket parts and setting credential
         * messages, e.g. newBuilder().addAllParts(parts).setEmailCredentials(creds).build().
         */
        public static final class Builder extends FieldMessage.Builder<LoginRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            /**
             * Passes the whole iterable to addAll for repeated field 1; getPartsList reads the
             * same field back.
             */
            public Builder addAllParts(Iterable<String> values) {
                return addAll(1, values);
            }

            public Builder setEmailCredentials(EmailCredentials value) {
                return set(2, value);
            }

            public Builder setAuidCredentials(AuidCredentials value) {
                return set(3, value);
            }

            public Builder setProviderCredentials(ProviderCredentials value) {
                return set(4, value);
            }

            public Builder setTokenCredentials(TokenCredentials value) {
                return set(5, value);
            }

            public Builder setCaptchaCredentials(CaptchaCredentials value) {
                return set(6, value);
            }
        }
    }
    /** The account signed in: its token and e-mail. */
    public static final class Identity extends FieldMessage<Identity, Identity.Builder> {
        /**
         * Token under 1 and e-mail under 2; LoginResponse carries this message as its field 1.
         */
        static final Schema<Identity, Builder> SCHEMA = new Schema<>(Identity::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);
        public static final Parser<Identity> PARSER = SCHEMA.parser();

        Identity(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Identity getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public String getToken() {
            return getString(1);
        }

        public String getEmail() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<Identity, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setToken(String value) {
                return set(1, value);
            }

            public Builder setEmail(String value) {
                return set(2, value);
            }
        }
    }
    /** A named value the server returns with a sign-in (the "PART" pairing ticket and the other tickets). */
    public static final class Attribute extends FieldMessage<Attribute, Attribute.Builder> {
        /**
         * Name under 1 and value under 2; LoginResponse holds a list of these in its repeated
         * field 2.
         */
        static final Schema<Attribute, Builder> SCHEMA = new Schema<>(Attribute::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.STRING);
        public static final Parser<Attribute> PARSER = SCHEMA.parser();

        Attribute(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Attribute getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public String getName() {
            return getString(1);
        }

        public String getValue() {
            return getString(2);
        }

        public static final class Builder extends FieldMessage.Builder<Attribute, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setName(String value) {
                return set(1, value);
            }

            public Builder setValue(String value) {
                return set(2, value);
            }
        }
    }
    /** Answer to a sign-in. */
    public static final class LoginResponse extends FieldMessage<LoginResponse, LoginResponse.Builder> {
        /**
         * Field 1 is one Identity; field 2 is repeated, each element typed by Attribute's default
         * instance.
         */
        static final Schema<LoginResponse, Builder> SCHEMA = new Schema<>(LoginResponse::new, Builder::new)
                .field(1, Type.MESSAGE, Identity.getDefaultInstance())
                .repeated(2, Type.MESSAGE, Attribute.getDefaultInstance());
        /**
         * Decodes a sign-in answer by the numbers in SCHEMA, so field 1 becomes the Identity and
         * each field-2 entry one Attribute.
         */
        public static final Parser<LoginResponse> PARSER = SCHEMA.parser();

        LoginResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns the Identity stored under field 1, cast through the generic get.
         */
        public Identity getIdentity() {
            return get(1);
        }

        /**
         * Count and index accessors work as a pair: with a count of 3, getAttributes accepts
         * indexes 0, 1 and 2.
         */
        public int getAttributesCount() {
            return getCount(2);
        }

        public Attribute getAttributes(int index) {
            // The explicit type argument is needed because the generic getList cannot infer
            // Attribute from a chained call; an index outside 0 to count minus 1 makes List.get
            // throw IndexOutOfBoundsException.
            return this.<Attribute>getList(2).get(index);
        }

        /**
         * Sets the Identity and appends attributes one call at a time.
         */
        public static final class Builder extends FieldMessage.Builder<LoginResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setIdentity(Identity value) {
                return set(1, value);
            }

            /**
             * Adds one Attribute to repeated field 2 per call, through add rather than set.
             */
            public Builder addAttributes(Attribute value) {
                return add(2, value);
            }
        }
    }
    /** Creating an account. */
    public static final class CreateAccountRequest extends FieldMessage<CreateAccountRequest, CreateAccountRequest.Builder> {
        /**
         * Field 1 carries the new user's details and field 2 the captcha answer; both are typed by
         * default instances declared earlier in this file.
         */
        static final Schema<CreateAccountRequest, Builder> SCHEMA = new Schema<>(CreateAccountRequest::new, Builder::new)
                .field(1, Type.MESSAGE, UserInfo.getDefaultInstance())
                .field(2, Type.MESSAGE, CaptchaCredentials.getDefaultInstance());
        public static final Parser<CreateAccountRequest> PARSER = SCHEMA.parser();

        CreateAccountRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public UserInfo getUserInfo() {
            return get(1);
        }

        public CaptchaCredentials getCaptchaCredentials() {
            return get(2);
        }

        /**
         * Both setters take finished messages, so a UserInfo or CaptchaCredentials builder must be
         * built first.
         */
        public static final class Builder extends FieldMessage.Builder<CreateAccountRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setUserInfo(UserInfo value) {
                return set(1, value);
            }

            public Builder setCaptchaCredentials(CaptchaCredentials value) {
                return set(2, value);
            }
        }
    }
    /** Answer to creating an account (its status travels in the Vaar header). */
    public static final class CreateAccountResponse extends FieldMessage<CreateAccountResponse, CreateAccountResponse.Builder> {
        /**
         * The schema declares no fields, so a decoded answer has no values to read.
         */
        static final Schema<CreateAccountResponse, Builder> SCHEMA = new Schema<>(CreateAccountResponse::new, Builder::new);
        public static final Parser<CreateAccountResponse> PARSER = SCHEMA.parser();

        CreateAccountResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Declares no setters; build yields a message with no field values.
         */
        public static final class Builder extends FieldMessage.Builder<CreateAccountResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }
        }
    }
    /** Checking a provider's user at the server. */
    public static final class GetUserRequest extends FieldMessage<GetUserRequest, GetUserRequest.Builder> {
        /**
         * A single UserInfo under field 1, the same layout as GetUserResponse.
         */
        static final Schema<GetUserRequest, Builder> SCHEMA = new Schema<>(GetUserRequest::new, Builder::new)
                .field(1, Type.MESSAGE, UserInfo.getDefaultInstance());
        public static final Parser<GetUserRequest> PARSER = SCHEMA.parser();

        GetUserRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public UserInfo getUserInfo() {
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<GetUserRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setUserInfo(UserInfo value) {
                return set(1, value);
            }
        }
    }
    /** The user the server knows. */
    public static final class GetUserResponse extends FieldMessage<GetUserResponse, GetUserResponse.Builder> {
        static final Schema<GetUserResponse, Builder> SCHEMA = new Schema<>(GetUserResponse::new, Builder::new)
                .field(1, Type.MESSAGE, UserInfo.getDefaultInstance());
        public static final Parser<GetUserResponse> PARSER = SCHEMA.parser();

        GetUserResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public UserInfo getUserInfo() {
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<GetUserResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setUserInfo(UserInfo value) {
                return set(1, value);
            }
        }
    }
    /** Revoking a ticket. */
    public static final class RevokeTicketRequest extends FieldMessage<RevokeTicketRequest, RevokeTicketRequest.Builder> {
        /**
         * The ticket to revoke travels as a single string under field 1.
         */
        static final Schema<RevokeTicketRequest, Builder> SCHEMA = new Schema<>(RevokeTicketRequest::new, Builder::new)
                .field(1, Type.STRING);
        public static final Parser<RevokeTicketRequest> PARSER = SCHEMA.parser();

        RevokeTicketRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getTicket() {
            return getString(1);
        }

        public static final class Builder extends FieldMessage.Builder<RevokeTicketRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setTicket(String value) {
                return set(1, value);
            }
        }
    }
    /** Answer to revoking a ticket (its status travels in the Vaar header). */
    public static final class RevokeTicketResponse extends FieldMessage<RevokeTicketResponse, RevokeTicketResponse.Builder> {
        /**
         * As with CreateAccountResponse, no fields are declared, so the encoded answer holds no
         * readable values.
         */
        static final Schema<RevokeTicketResponse, Builder> SCHEMA = new Schema<>(RevokeTicketResponse::new, Builder::new);
        public static final Parser<RevokeTicketResponse> PARSER = SCHEMA.parser();

        RevokeTicketResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Declares no setters; build yields a message with no field values.
         */
        public static final class Builder extends FieldMessage.Builder<RevokeTicketResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }
        }
    }
}
