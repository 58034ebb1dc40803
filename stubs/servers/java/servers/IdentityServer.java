/*
 * Stands in for the partner identity server (POST /v1/android/identity behind the FFL2 frame, in an Envelope):
 * an IdentityMessages.Request with a partner id backs that id up for the device; one without asks for it back,
 * answered with the device's backed-up id, else the id the server's table gives the package
 * (data/identity/partners.properties), else the app's default, "avast".
 */
package servers;

import com.avast.android.batterysaver.core.Envelope;
import com.avast.android.batterysaver.core.IdentityMessages;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

final class IdentityServer implements FflServer.Service {

    private final Properties partners = new Properties();

    private final Map<String, String> backedUp = new ConcurrentHashMap<>();

    IdentityServer() {
        try (InputStream in = new FileInputStream(new File(Servers.DATA, "identity/partners.properties"))) {
            partners.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] serve(byte[] body, HttpExchange exchange) throws IOException {
        IdentityMessages.Request request = IdentityMessages.Request.parseFrom(
                new ByteArrayInputStream(Envelope.Request.parseFrom(body).getBody().toByteArray()));
        String partnerId;
        if (request.hasPartnerId()) {
            partnerId = request.getPartnerId();
            backedUp.put(request.getDeviceId(), partnerId);
        } else {
            partnerId = backedUp.get(request.getDeviceId());
            if (partnerId == null) {
                partnerId = partners.getProperty(request.getPackageName(), "avast");
            }
        }
        System.out.println("Partner identity server: " + request.getPackageName() + " on " + request.getDeviceId()
                + (request.hasPartnerId() ? " backs up " : " restores ") + partnerId);
        return Envelope.Response.newBuilder()
                .setStatus(0)
                .setBody(IdentityMessages.Response.newBuilder().setPartnerId(partnerId).build().toByteString())
                .build().toByteArray();
    }
}
