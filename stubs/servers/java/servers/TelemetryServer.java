/*
 * Stands in for the telemetry receiver (Burger): POST /receive3 with an AnalyticsProto.Envelope; each record and
 * its events (type, time, custom params) are appended to data/telemetry/received.log, and the receiver's
 * acknowledgement "Receiver-Ack" is answered (200; 400 for an envelope it can't read).
 */
package servers;

import com.avast.android.batterysaver.core.AnalyticsProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the posted AnalyticsProto.Envelope; if it can't be parsed, answers 400 and logs nothing.
 * Otherwise it writes one line per record and one indented line per event, with the type parts
 * joined by dots and each param as name=value. It appends these lines under a class-wide lock so
 * that concurrent posts don't interleave, then answers 200.
 */
final class TelemetryServer implements HttpHandler {

    static final File LOG = new File(Servers.DATA, "telemetry/received.log");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        AnalyticsProto.Envelope envelope;
        try {
            envelope = AnalyticsProto.Envelope.parseFrom(Http.body(exchange));
        } catch (InvalidProtocolBufferException e) {
            Http.answer(exchange, 400, "text/plain", "Receiver-Ack: unreadable envelope".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder log = new StringBuilder();
        for (AnalyticsProto.Record record : envelope.getRecordList()) {
            log.append("record ").append(record.getType())
                    .append(" guid ").append(record.getDeviceInfo().getGuid())
                    .append(" product ").append(record.getProductInfo().getProductCode())
                    .append(" sent ").append(record.getAnalyticsInfo().getTimestamp()).append('\n');
            for (AnalyticsProto.Event event : record.getEventList()) {
                log.append("  event ");
                for (int i = 0; i < event.getTypeCount(); i++) {
                    log.append(i == 0 ? "" : ".").append(event.getType(i));
                }
                log.append(" time ").append(event.getTime());
                for (AnalyticsProto.CustomParam param : event.getCustomParamList()) {
                    log.append(' ').append(param.getName()).append('=')
                            .append(param.hasValue() ? param.getValue() : String.valueOf(param.getExtra()));
                }
                log.append('\n');
            }
        }
        synchronized (TelemetryServer.class) {
            LOG.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(LOG, true)) {
                out.write(log.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        Http.answer(exchange, 200, "text/plain", "Receiver-Ack".getBytes(StandardCharsets.UTF_8));
    }
}
