/*
 * Checks the offerwall's ClientParameters message from both ends. A RequestParameters is built
 * from TestConfig and a fake installed package, then serialised and parsed back. Hand-written
 * protobuf bytes test unknown fields and packed lists, and a truncated message must fail to parse.
 * The last test starts a local HTTP server whose page has no Content-Type and initialises
 * Offerwall with an adapter that records error statuses. It posts a request through
 * OfferwallWebViewHandler and, after idling the main looper, expects exactly one status.
 */
package com.avast.android.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.avast.android.offerwall.internal.OfferwallClientAdapter;
import com.avast.android.offerwall.internal.OfferwallWebViewHandler;
import com.avast.android.offerwall.internal.Util;
import com.avast.android.offerwall.internal.proto.OfferwallProto;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.squareup.okhttp.Interceptor;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The offerwall request: the client parameters are written, sent and parsed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientParametersTest {

    /**
     * These are fixed device and product values; the first test compares the parsed message
     * against them, so changing one means changing its assertion.
     */
    static class TestConfig implements OfferwallConfig {
        public String getContentServerUrl() { return ""; }
        public int getClientParametersAdjustment() { return 0; }
        public ScreenDpi getScreenDpi() { return ScreenDpi.HIGH; }
        public long getProductId() { return 42; }
        public String getPartnerId() { return "partner"; }
        /**
         * An empty account is expected to be left out, since the test checks that hasGoogleAccount
         * is false.
         */
        public String getGoogleAccount() { return ""; }
        public String getAndroidHardwareId() { return "hw"; }
        public String getAmsGuid() { return "guid"; }
        public String getProgramLanguageIsoCode() { return "cs"; }
        public String getOsVersion() { return "9"; }
        /**
         * This throws, yet the test expects no advertising id in the message, so building the
         * request must either survive this failure or never make the call.
         */
        public String getGoogleAdvertisingId() { throw new UnsupportedOperationException(); }
        public String getDeviceModel() { return "Model"; }
        public String getMobileCarrier() { return "Carrier"; }
        public String getDeviceManufacturer() { return "Maker"; }
        public DeviceType getDeviceType() { return DeviceType.values()[0]; }
        public boolean hasLicense() { return false; }
        public LicenseType getLicenseType() { return LicenseType.Free; }
        public Interceptor getNetworkInterceptor() { return null; }
    }

    @Test
    public void requestParametersRoundTrip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.game";
        installed.applicationInfo.sourceDir = "/data/app/game.apk";
        // Robolectric's package manager now lists this package, so it should appear in the
        // installed package list that is sent.
        shadowOf(app.getPackageManager()).installPackage(installed);

        RequestParameters request = new RequestParameters(app, new TestConfig());
        // The bytes are parsed with the generated parser, so every field below is checked as a
        // receiver would read it.
        OfferwallProto.ClientParameters sent = OfferwallProto.ClientParameters.parseFrom(request.toRequestBytes());

        // Action 1 and element 231 do not come from TestConfig.
        assertEquals(1, sent.getAction());
        assertEquals(231, sent.getElement());
        // The timestamp is read from the request object itself because it is taken when the
        // request is built.
        assertEquals(request.getTimestamp(), sent.getTimestamp());
        assertEquals(42, sent.getProductId());
        assertEquals("partner", sent.getPartnerId());
        assertFalse(sent.hasGoogleAccount());
        assertFalse(sent.hasGoogleAdvertisingId());
        assertEquals("Maker", sent.getDeviceManufacturer());
        assertEquals(app.getPackageName(), sent.getApplicationId());
        assertTrue(sent.getInstalledPackageNameList().contains("com.example.game"));
        // describeParameters renders the message as text with labelled fields.
        assertTrue(Util.describeParameters(sent).contains("MobilePartnerID: partner"));
        // fields no caller sets read their defaults
        assertEquals(10L, sent.getParam2());
        assertEquals("en", sent.getParam10());
    }

    @Test
    public void parsingSkipsUnknownFieldsAndReadsPackedLists() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // CodedOutputStream writes raw protobuf fields, which lets the test build input that no
        // builder would produce.
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Field 1 is written as int64 7 and read back as the action.
        out.writeInt64(1, 7);
        // Field 999 is not part of the message, so the parser must skip it.
        out.writeString(999, "unknown");
        // This is the tag for field 12 with wire type 2: (12 << 3) | 2 = 98. It announces a
        // packed, length-delimited list.
        out.writeRawVarint32((12 << 3) | 2);
        // The length is 2 bytes because the varints 3 and 4 each take one byte.
        out.writeRawVarint32(2);
        out.writeInt32NoTag(3);
        out.writeInt32NoTag(4);
        // One more unpacked element for field 12 follows; the parser appends it, so the list holds
        // 3, 4 and 5, three entries in all.
        out.writeInt32(12, 5);
        // Flushing pushes the buffered bytes into the ByteArrayOutputStream before toByteArray
        // reads it.
        out.flush();

        OfferwallProto.ClientParameters parsed = OfferwallProto.ClientParameters.parseFrom(bytes.toByteArray());
        assertEquals(7, parsed.getAction());
        assertEquals(3, parsed.getParam12Count());
        // Serialising and parsing again checks that the list survives in whatever form the message
        // writes it, and that getSerializedSize matches the real length.
        OfferwallProto.ClientParameters again = OfferwallProto.ClientParameters.parseFrom(parsed.toByteArray());
        assertEquals(parsed.getParam12List(), again.getParam12List());
        assertEquals(again.getSerializedSize(), again.toByteArray().length);
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void truncatedMessageIsRejected() throws Exception {
        byte[] bytes = OfferwallProto.ClientParameters.newBuilder().setPartnerId("partner").build().toByteArray();
        // Dropping the last two bytes cuts the partner id string short of its declared length.
        byte[] cut = new byte[bytes.length - 2];
        System.arraycopy(bytes, 0, cut, 0, cut.length);
        OfferwallProto.ClientParameters.parseFrom(cut);
    }

    @Test
    public void offerPageWithoutContentTypeIsReportedAsAnError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html></html>".getBytes("UTF-8");
            // Only the status and body length are sent, with no Content-Type header.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        final List<Integer> errors = new ArrayList<>();
        System.setProperty("offerwall_in_test", "true");
        // The adapter records each status it gets and returns true, and TestConfig::new supplies
        // the config.
        Offerwall.initialize(null, null, new OfferwallClientAdapter() {
            @Override
            public boolean onError(int status) {
                errors.add(status);
                return true;
            }
        }, TestConfig::new);
        try {
            new OfferwallWebViewHandler(Offerwall.getClient())
                    .postRequest("http://localhost:" + server.getAddress().getPort() + "/", new byte[]{1});
        } finally {
            // Stopping the server in finally frees the port even if postRequest throws.
            server.stop(0);
        }
        // The error callback is expected on the main looper, so the looper is idled before errors
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the list's text checks at once that exactly one error arrived and that its
        // status is 10001.
        assertEquals("[10001]", errors.toString());
    }
}
