/*
 * Stands in for the push server's registration (POST /client/registration behind the FFL2 frame): it keeps
 * each PushProto.RegistrationRequest (push id, language, app version) by push id and answers 200.
 */
package servers;

import com.avast.android.batterysaver.core.PushProto;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushServer implements FflServer.Service {

    private final Map<String, PushProto.RegistrationRequest> registrations = new ConcurrentHashMap<>();

    @Override
    public byte[] serve(byte[] body, HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/client/registration")) {
            throw new IOException("not a registration");
        }
        PushProto.RegistrationRequest request = PushProto.RegistrationRequest.parseFrom(body);
        registrations.put(request.getRegistrationId(), request);
        System.out.println("Push server: registered " + request.getRegistrationId() + " (" + request.getApiKey() + ", "
                + request.getLanguage() + ", version " + request.getVersionName() + "), " + registrations.size() + " registered");
        return new byte[0];
    }
}
