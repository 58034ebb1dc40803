/*
 * Stands in for the FFL2 auth server (a sign-in service, not rebuilt: a plain stand-in that lets the app's
 * AuthFflClient run). POST /V2/REG registers a root client, or an app client under a known root client, and
 * hands out its key; frame() serves a service behind the FFL2 frame: it opens each request with the key the
 * request names (X-AVAST-Key-Id-0) and the session key in its ETEK, and encrypts the answer the same way.
 */
package servers;

import com.avast.android.batterysaver.core.AuthProtos;
import com.avast.android.crypto.CryptoVersion;
import com.avast.android.crypto.KeyUtility;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

final class FflServer implements HttpHandler {

    /** A service behind the frame: the answer's body to the request's decrypted body. */
    interface Service {
        byte[] serve(byte[] body, HttpExchange exchange) throws IOException;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The client ids registered, each with the token it registered with. */
    private static final Map<String, ByteString> TOKENS = new ConcurrentHashMap<>();

    /** The keys handed out, by key id (Base64). */
    private static final Map<String, byte[]> KEYS = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/V2/REG")) {
            reply(exchange, 404, new byte[0]);
            return;
        }
        AuthProtos.RegistrationRequest request = AuthProtos.RegistrationRequest.parseFrom(exchange.getRequestBody());
        String clientId = hex(random(8));
        if (request.hasRootClient()) {
            // an app client: its id extends the id of the root client it was registered under
            AuthProtos.RegistrationRequest.RootClient root = request.getRootClient();
            if (!root.getClientIdGenerationToken().equals(TOKENS.get(root.getClientId()))) {
                reply(exchange, 403, new byte[0]);
                return;
            }
            clientId = root.getClientId() + "." + request.getClientConfig().getPackageName();
        }
        TOKENS.put(clientId, request.getClientIdGenerationToken());
        byte[] keyId = random(8);
        byte[] key = random(16);
        KEYS.put(Base64.getEncoder().encodeToString(keyId), key);
        System.out.println("FFL2 server: registered client " + clientId);
        reply(exchange, 200, AuthProtos.RegistrationResponse.newBuilder()
                .setClientId(clientId)
                .setKeyId(ByteString.copyFrom(keyId))
                .setKey(ByteString.copyFrom(key))
                .setKeyVersion(1)
                .setKeyExpiration(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30))
                .build().toByteArray());
    }

    /** Serves the service behind the FFL2 frame. */
    static HttpHandler frame(Service service) {
        return exchange -> {
            Headers headers = exchange.getRequestHeaders();
            byte[] key = KEYS.get(decode(headers.getFirst("X-AVAST-Key-Id-0")));
            if (key == null) {
                reply(exchange, 403, new byte[0]);
                return;
            }
            // the answer's session key goes under the same key and request time as the request's
            long time = Long.parseLong(headers.getFirst("X-AVAST-Request-Time"));
            CryptoVersion version = CryptoVersion.V2;
            try {
                byte[] body = Http.body(exchange);
                if (body.length > 0) {
                    byte[] sessionKey = KeyUtility.decryptSessionKey(Base64.getDecoder().decode(decode(headers.getFirst("X-AVAST-ETEK-0"))),
                            key, time, version.getKeyParameters());
                    body = version.getPayloadCipher().decrypt(body, sessionKey);
                }
                int status = 200;
                byte[] answer;
                try {
                    answer = service.serve(body, exchange);
                } catch (IOException e) {
                    status = 400;
                    answer = new byte[0];
                }
                byte[] sessionKey = KeyUtility.generateSessionKey();
                Headers out = exchange.getResponseHeaders();
                out.set("X-AVAST-FFL-Version", "2");
                out.set("X-AVAST-FFL-Mode", "SFSR");
                out.set("X-AVAST-ETEK-0", URLEncoder.encode(Base64.getEncoder().encodeToString(
                        KeyUtility.encryptSessionKey(sessionKey, key, time, version.getKeyParameters())), "UTF-8"));
                if (!out.containsKey("Content-Type")) {
                    out.set("Content-Type", "application/octet-stream");
                }
                reply(exchange, status, version.getPayloadCipher().encrypt(answer, sessionKey));
            } catch (Exception e) {
                // a frame that can't be opened
                reply(exchange, 400, new byte[0]);
            }
        };
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        Http.answer(exchange, status, "application/octet-stream", body);
    }

    private static String decode(String header) throws IOException {
        return header == null ? "" : URLDecoder.decode(header, "UTF-8");
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
