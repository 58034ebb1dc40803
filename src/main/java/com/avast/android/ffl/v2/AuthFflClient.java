package com.avast.android.ffl.v2;

import com.avast.android.batterysaver.core.AuthProtos;
import com.avast.android.batterysaver.core.ClientIdentityProto;
import com.avast.android.ffl.BaseFflClient;
import com.avast.android.ffl.EncryptionException;
import com.avast.android.ffl.FflLogger;
import com.avast.android.ffl.HexUtils;
import com.avast.android.ffl.KeyExpiredException;
import com.avast.android.ffl.NonFFLResponseException;
import com.avast.android.ffl.RegistrationException;
import com.avast.android.crypto.CryptoVersion;
import com.avast.android.crypto.KeyUtility;
import com.avast.android.crypto.KeyUtilityException;
import com.avast.android.crypto.PayloadException;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.codec.binary.Base64;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Signs each request with a fresh session key, encrypted under the stored key and the request
 * time. The reply is decrypted with the key the server sends back. appMode only picks which stored
 * key and client ID are used.
 */
public class AuthFflClient extends BaseFflClient implements FflRegistrationClient {

    private final AuthStorage storage;

    private final ClientIdentityProto.AppIdentity clientConfig;

    private final boolean appMode;

    /**
     * Built lazily from the stored offset and replaced when the server reports another time. Each
     * instance keeps its own cache, so one made by asAppClient reads the stored offset afresh on
     * first use.
     */
    private final AtomicReference<TimeProvider> cachedTimeProvider = new AtomicReference<TimeProvider>();

    /**
     * Creates new client.
     *
     *
     * The following example creates new client and triggers registration of root client ID.
     * <pre>
     * {@code
     * FflRegistrationClient client = new AuthFflClient(client, logger, storage, config, host);
     * if (!client.isRootRegistered()) {
     *     client.registerRoot();
     * }
     * }
     * </pre>
     *
     * @param client
     * client used to communicate with the Auth server
     * @param logger
     * logger implementation
     * @param storage
     * storage implementation
     * @param clientConfig
     * client configuration
     * @param host
     * host of the Auth server
     * @param appMode
     * <code>true</code> if operating in app mode, otherwise <code>false</code>
     */
    public AuthFflClient(Client client, FflLogger logger, AuthStorage storage, ClientIdentityProto.AppIdentity clientConfig,
                         String host, boolean appMode) {
        super(client, logger, host);
        this.storage = storage;
        this.clientConfig = clientConfig;
        this.appMode = appMode;
    }

    /**
     * Constructor for application code (root mode).
     *
     * @see AuthFflClient(Client, FflLogger, AuthStorage, com.avast.android.batterysaver.core.ClientIdentityProto.AppIdentity, String, boolean).
     */
    public AuthFflClient(Client client, FflLogger logger, AuthStorage storage, ClientIdentityProto.AppIdentity clientConfig,
                         String host) {
        this(client, logger, storage, clientConfig, host, false);
    }

    /**
     * Creates new client for performing tasks using app Client ID (app mode).
     *
     * @return
     * new client instance (or itself if already in app mode) operating in app mode
     */
    public AuthFflClient asAppClient() {
        // The new instance shares client, logger, storage, config and host; only the mode differs.
        return !appMode ? new AuthFflClient(client, logger, storage, clientConfig, host, true) : this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isRootRegistered() throws IOException {
        return storage.getRootClientId() != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerRoot() throws IOException {
        registerClient(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAppRegistered() throws IOException {
        return storage.getAppClientId() != null && storage.getRootKey() != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerApp() throws IOException {
        ClientId rootClientId = storage.getRootClientId();
        if (rootClientId == null) {
            throw new IllegalStateException("Root client id must be registered before registering app client id.");
        }

        registerClient(rootClientId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void renewAppKey() throws IOException {
        AuthKey key = getActiveKey();
        ClientId clientId = getActiveClientId();

        if (key == null || clientId == null) {
            throw new IllegalStateException("App client is not registered with auth server");
        }

        // store the current key with increased version before requesting a new one
        storeKey(new AuthKey(key.getId(), key.getKey(), key.getVersion() + 1, key.getExpiration()));
        // The request carries the version from before the bump stored above. If this call fails,
        // the stored copy keeps the bumped version.
        generateKey(clientId, key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Response execute(Request request) throws IOException, KeyExpiredException {
        // Refuses to send unless both IDs are stored and the app ID extends the root ID, as
        // isDerivedFrom checks.
        ClientId rootClientId = storage.getRootClientId();
        if (rootClientId == null) throw new IllegalStateException("Root Client ID not registered");

        ClientId appClientId = storage.getAppClientId();
        if (appClientId == null) throw new IllegalStateException("App Client ID not registered");
        if (!appClientId.isDerivedFrom(rootClientId)) {
            throw new AppClientIdMismatchException("App Client ID is not derived from root Client ID");
        }

        return executeWithRetry(request, getActiveKey());
    }

    protected String getRegistrationUrl() {
        return System.getProperty("ffl2.server.url", "https://" + host) + "/V2/REG";
    }

    protected String getKeyUrl() {
        return "https://" + host + "/V2/KEY";
    }

    private void registerClient(final ClientId rootClientId) throws IOException {
        // A new random token for each registration. It is stored with the returned ID and sent
        // again later in key requests and app registration.
        ByteString clientIdGenerationToken = generateIdGenerationToken();

        AuthProtos.RegistrationRequest.Builder builder = AuthProtos.RegistrationRequest.newBuilder()
                .setClientIdGenerationToken(clientIdGenerationToken)
                .setClientConfig(clientConfig);
        // A root ID marks an app registration, and the server receives the root's ID and token
        // with it.
        if (rootClientId != null) {
            builder.setRootClient(AuthProtos.RegistrationRequest.RootClient.newBuilder()
                    .setClientId(rootClientId.getClientId())
                    .setClientIdGenerationToken(rootClientId.getClientIdGenerationToken()));
        }
        final byte[] payload = builder.build().toByteArray();

        Response response = client.execute(new Request("POST", getRegistrationUrl(), null,
                new TypedOutput() {
                    @Override public String fileName() { return null; }
                    @Override public String mimeType() { return "application/octet-stream"; }
                    @Override public long length() { return payload.length; }

                    @Override
                    public void writeTo(OutputStream out) throws IOException {
                        out.write(payload);
                    }
                }));
        // Any status other than 200 aborts before parsing, and nothing is stored.
        if (response.getStatus() != 200) {
            throw new RegistrationException("Return code of AUTH service should be 200, is " + response.getStatus());
        }

        AuthProtos.RegistrationResponse resp;
        try {
            resp = AuthProtos.RegistrationResponse.parseFrom(response.getBody().in());
        } catch (InvalidProtocolBufferException e) {
            throw new RegistrationException(e, "Could not parse registration GPB response");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(resp.getKeyExpiration());

        String clientType = rootClientId != null ? "app" : "root";
        logger.info("Registered as %s Client ID %s", clientType, resp.getClientId());
        logger.info("Received new AUTH key ID %s, version %s, expiration %s",
                HexUtils.toHex(resp.getKeyId().toByteArray()), resp.getKeyVersion(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(cal.getTime()));

        ClientId clientId = new ClientId(clientIdGenerationToken, resp.getClientId());
        AuthKey key = new AuthKey(resp.getKeyId(), resp.getKey(), resp.getKeyVersion(), resp.getKeyExpiration());
        // The result fills the app slot or the root slot, matching the kind requested. The token
        // saved is the one sent above.
        if (rootClientId != null) {
            storage.saveAppRegistration(clientId, key);
        } else {
            storage.saveRootRegistration(clientId, key);
        }
    }

    /**
     * At most one retry. The first time rejection resets the offset; a second rejection propagates
     * to the caller.
     */
    private Response executeWithRetry(Request request, AuthKey key) throws IOException {
        try {
            return executeSigned(request, key, getRequestTime());
        } catch (InvalidRequestTimeException e) {
            logger.info("Server rejected request due to invalid time. Updating offset to server time ($s)", e.getServerTime());

            updateTimeOffset(e.getServerTime());
            return executeSigned(request, key, getRequestTime());
        }
    }

    private Response executeSigned(Request request, AuthKey key, long requestTime) throws IOException {
        try {
            final TypedOutput body = request.getBody();

            // create copy of headers list
            List<Header> headers = new ArrayList<Header>(request.getHeaders());

            String clientId = getActiveClientId().getClientId();
            // A new session key for each attempt, so the retry encrypts the body again under its
            // own key.
            byte[] sessionKey = KeyUtility.generateSessionKey();
            // The auth key and the request time both go into the ETEK. The same time must be used
            // below to open the reply's key.
            byte[] etek = KeyUtility.encryptSessionKey(sessionKey, key.getKey().toByteArray(), requestTime,
                    CryptoVersion.V2.getKeyParameters());
            byte[] ebodyRequest = null;

            if (body != null) {
                ByteArrayOutputStream bodyOs = new ByteArrayOutputStream((int)body.length());
                body.writeTo(bodyOs);
                ebodyRequest = bodyOs.toByteArray();
            }

            final byte[] ebody;
            // An empty or missing body is sent as zero bytes without encryption. A non-null body
            // still gets a wrapper, with length 0.
            if (ebodyRequest == null || ebodyRequest.length <= 0) {
                ebody = new byte[0];
            } else {
                ebody = CryptoVersion.V2.getPayloadCipher().encrypt(ebodyRequest, sessionKey);
            }
            headers.add(new Header("Content-Encoding", "x-ffl"));
            headers.add(new Header("X-AVAST-FFL-Version", "2"));
            headers.add(new Header("X-AVAST-FFL-Mode", "SFSR"));
            // Sent as decimal milliseconds; a reply of 443 is treated as a rejected time.
            headers.add(new Header("X-AVAST-Request-Time", Long.toString(requestTime)));
            headers.add(new Header("X-AVAST-Client-Id-0", urlEncode(clientId)));
            // Binary values are Base64-encoded and then URL-encoded, so '+', '/' and '=' are sent
            // escaped.
            headers.add(new Header("X-AVAST-Key-Id-0", encodeBase64Param(key.getId().toByteArray())));
            headers.add(new Header("X-AVAST-ETEK-0", encodeBase64Param(etek)));

            Request newRequest = new Request(request.getMethod(), request.getUrl(), headers,
                    body != null ? new TypedOutput() {

                        @Override public String mimeType() { return body.mimeType(); }
                        @Override public String fileName() { return body.fileName(); }
                        @Override public long length() { return ebody.length; }

                        @Override
                        public void writeTo(OutputStream out) throws IOException {
                            out.write(ebody);
                        }
                    } : null);

            final Response response = client.execute(newRequest);
            final TypedInput responseBody = response.getBody();
            long payloadSize = responseBody != null ? responseBody.length() : 0L;
            logger.debug("Received response with status " + response.getStatus() + "(" + response.getReason()
                    + ") and payload size " + payloadSize);

            // Checked before any ETEK is read, so an expired key surfaces as KeyExpiredException
            // and not as an encryption failure.
            if (response.getStatus() == 442) {
                throw new KeyExpiredException("Status code 442 from server");
            }

            // Every other status, errors included, must carry FFL headers. Missing ones raise
            // NonFFLResponseException or EncryptionException.
            byte[] responseKey = KeyUtility.decryptSessionKey(extractEtek(response), key.getKey().toByteArray(),
                    requestTime, CryptoVersion.V2.getKeyParameters());
            final byte[] responseBytes;
            // A reply without a body still needs a valid ETEK, and it yields an empty body.
            if (responseBody != null) {
                responseBytes = CryptoVersion.V2.getPayloadCipher().decrypt(readAll(responseBody.in()), responseKey);
            } else {
                responseBytes = new byte[0];
            }

            // Checked after decryption because the server time travels in the encrypted body.
            if (response.getStatus() == 443) {
                long serverTime = parseServerTime(responseBytes);
                throw new InvalidRequestTimeException(serverTime);
            }

            // The caller gets the decrypted bytes with the original status, reason and headers,
            // including the FFL ones.
            return new Response(response.getUrl(), response.getStatus(), response.getReason(),
                    response.getHeaders(), new TypedInput() {
                @Override
                public String mimeType() {
                    return responseBody != null ? responseBody.mimeType() : "application/octet-stream";
                }

                @Override
                public long length() {
                    return responseBytes.length;
                }

                @Override
                public InputStream in() throws IOException {
                    return new ByteArrayInputStream(responseBytes);
                }
            });
        } catch (KeyUtilityException e) {
            throw new EncryptionException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(e);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(e);
        } catch (PayloadException e) {
            throw new EncryptionException(e);
        }
    }

    private ByteString generateIdGenerationToken() {
        SecureRandom rand = new SecureRandom();
        byte[] buffer = new byte[32];
        rand.nextBytes(buffer);
        return ByteString.copyFrom(buffer);
    }

    /**
     * The first call reads the offset from storage. Later calls reuse the cached provider until
     * updateTimeOffset replaces it.
     */
    private long getRequestTime() throws IOException {
        TimeProvider provider = cachedTimeProvider.get();
        if (provider == null) {
            provider = new OffsetTimeProvider(storage.getTimeOffset());
            cachedTimeProvider.set(provider);
        }

        return provider.getCurrentTimeMillis();
    }

    /**
     * Storage is written before the cache, so a failed write leaves the old offset in use.
     */
    private void updateTimeOffset(long serverTime) throws IOException {
        long offset = OffsetTimeProvider.calculateOffset(serverTime);
        storage.setTimeOffset(offset);

        OffsetTimeProvider provider = new OffsetTimeProvider(offset);
        cachedTimeProvider.set(provider);
    }

    /**
     * Sends the client's token and ID with the given key's version. The reply key replaces the
     * active key through storeKey.
     */
    private AuthKey generateKey(ClientId clientId, AuthKey key) throws IOException {
        final byte[] payload = AuthProtos.KeyRequest.newBuilder()
                .setClientIdGenerationToken(clientId.getClientIdGenerationToken())
                .setClientId(clientId.getClientId())
                .setKeyVersion(key.getVersion())
                .setClientConfig(clientConfig)
                .build().toByteArray();

        Response response = client.execute(new Request("POST", getKeyUrl(), null,
                new TypedOutput() {
                    @Override public String fileName() { return null; }
                    @Override public String mimeType() { return "application/octet-stream"; }
                    @Override public long length() { return payload.length; }

                    @Override
                    public void writeTo(OutputStream out) throws IOException {
                        out.write(payload);
                    }
                }));

        // 409 is tested before the general check, so a version conflict gets its own exception.
        if (response.getStatus() == 409) {
            throw new KeyVersionConflictException("Conflict when requesting new key with previous version: " +
                    key.getVersion());
        }
        if (response.getStatus() != 200) {
            throw new GenerateKeyException("Return code of AUTH service should be 200, is " + response.getStatus());
        }

        AuthProtos.KeyResponse resp;
        try {
            resp = AuthProtos.KeyResponse.parseFrom(response.getBody().in());
        } catch (InvalidProtocolBufferException e) {
            throw new GenerateKeyException("Could not parse generate key GPB response", e);
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(resp.getKeyExpiration());
        logger.info("Received new AUTH key ID %s, version %s, expiration %s",
                HexUtils.toHex(resp.getKeyId().toByteArray()), resp.getKeyVersion(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(cal.getTime()));

        AuthKey newKey = new AuthKey(resp.getKeyId(), resp.getKey(), resp.getKeyVersion(), resp.getKeyExpiration());
        storeKey(newKey);
        return newKey;
    }

    private String urlEncode(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private String urlDecode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    /**
     * Reverses encodeBase64Param: URL-decode first, then Base64-decode.
     */
    private byte[] decodeBase64Param(String s) throws UnsupportedEncodingException {
        return Base64.decodeBase64(urlDecode(s).getBytes("UTF-8"));
    }

    private String encodeBase64Param(byte[] b) throws UnsupportedEncodingException {
        return urlEncode(new String(Base64.encodeBase64(b), "UTF-8"));
    }

    /**
     * Header names match case-insensitively, and if a name repeats, the last value wins. The
     * version must be exactly "2".
     */
    private byte[] extractEtek(Response response) throws EncryptionException, UnsupportedEncodingException,
            NonFFLResponseException {
        String version = null;
        String mode = null;
        String etek = null;
        for (Header h : response.getHeaders()) {
            if ("X-AVAST-FFL-Version".equalsIgnoreCase(h.getName())) {
                version = h.getValue();

            } else if ("X-AVAST-FFL-Mode".equalsIgnoreCase(h.getName())) {
                mode = h.getValue();

            } else if ("X-AVAST-ETEK-0".equalsIgnoreCase(h.getName())) {
                etek = h.getValue();
            }
        }

        if (!"2".equals(version)) {
            throw new NonFFLResponseException("Invalid FFL version in server response: " + version, response);
        } else if (!"SFSR".equals(mode)) { // accept also SFMR, using only the first recipient
            if (!"SFMR".equals(mode)) {
                throw new EncryptionException("Invalid FFL mode in server response: " + mode);
            }
            logger.warn("Ignoring all but the first recipient in SFMR mode");
        }
        if (etek == null) {
            throw new EncryptionException("Missing ETEK in server response");
        }

        return decodeBase64Param(etek);
    }

    /**
     * The decrypted body must be only a decimal number of milliseconds. Whitespace or other text
     * fails parsing and raises EncryptionException.
     */
    private long parseServerTime(byte[] rawResponseBody) throws IOException {
        String responseBody = new String(rawResponseBody, "UTF-8");
        try {
            return Long.parseLong(responseBody);
        } catch (NumberFormatException e) {
            throw new EncryptionException(e, "Cannot parse server time from respnse");
        }
    }

    /**
     * App mode uses the app key and root mode the root key; storeKey writes to the same slot.
     */
    private AuthKey getActiveKey() throws IOException {
        return appMode ? storage.getAppKey() : storage.getRootKey();
    }

    private ClientId getActiveClientId() throws IOException {
        // for appMode we want to use root ID
        return appMode ? storage.getRootClientId() : storage.getAppClientId();
    }

    private void storeKey(AuthKey key) throws IOException {
        if (appMode) {
            storage.saveAppKey(key);
        } else {
            storage.saveRootKey(key);
        }
    }

}
