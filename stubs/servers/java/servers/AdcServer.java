/*
 * Stands in for the device-control (ADC) server (POST / behind the FFL2 frame). A server that commands
 * devices is not rebuilt: this plain stand-in keeps the last AdcProto.AdcMessage of each installation (guid)
 * and answers 200, commanding nothing.
 */
package servers;

import com.avast.android.adc.api.AdcProto;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AdcServer implements FflServer.Service {

    private final Map<String, AdcProto.AdcMessage> messages = new ConcurrentHashMap<>();

    @Override
    public byte[] serve(byte[] body, HttpExchange exchange) throws IOException {
        AdcProto.AdcMessage message = AdcProto.AdcMessage.parseFrom(body);
        messages.put(message.getGuid(), message);
        System.out.println("Device control server: message of " + message.getGuid() + " (product " + message.getProductCode()
                + ", " + message.getCustomValueList().size() + " values)");
        return new byte[0];
    }
}
