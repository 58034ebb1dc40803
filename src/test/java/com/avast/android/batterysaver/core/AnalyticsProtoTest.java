/*
 * Builds one Event, places it in a record builder, and builds an envelope from two records taken
 * from that same builder. The envelope is then serialised and parsed back. Fields are compared one
 * by one, and the parsed envelope's bytes are compared with the original bytes.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.util.Arrays;

import org.junit.Test;

/** Telemetry goes out as bytes: an envelope of records written and parsed back keeps every field. */
public class AnalyticsProtoTest {

    @Test
    public void envelopeOfRecordsSurvivesBytes() throws Exception {
        // The type list is given in the order 17, 2, 1; the assertion on the parsed list compares
        // lists, so that order must survive the round trip.
        AnalyticsProto.Event event = AnalyticsProto.Event.newBuilder()
                .addAllType(Arrays.asList(17, 2, 1))
                .setTime(1500000000L)
                .setTimezoneOffset(-120)
                .addCustomParam(AnalyticsProto.CustomParam.newBuilder().setName("configVersion").setValue("v").setExtra(7L).build())
                .setBlob(ByteString.copyFromUtf8("blob"))
                .setBlobType(1)
                .build();
        // The builder is kept unbuilt so it can be built twice: first with type 15 and the event,
        // then with its events cleared and type 16.
        AnalyticsProto.Record.RecordBuilder record = AnalyticsProto.Record.newBuilder()
                .setType(15)
                .setDeviceInfo(AnalyticsProto.DeviceInfo.newBuilder().setGuid("guid").setProfileId("profile").setSdkVersion(25))
                .setProductInfo(AnalyticsProto.ProductInfo.newBuilder().setProductCode(59)
                        .setVersion(ByteString.copyFromUtf8("1.0")).setPlatform(AnalyticsProto.Platform.ANDROID))
                .setAnalyticsInfo(AnalyticsProto.AnalyticsInfo.newBuilder().setSource(AnalyticsProto.Source.CLIENT)
                        .setIpAddress(ByteString.copyFrom(new byte[]{10, 0, 0, 1})))
                .addEvent(event);
        AnalyticsProto.Envelope envelope = AnalyticsProto.Envelope.newBuilder()
                .addRecord(record.build())
                .addRecord(record.clearEvents().setType(16).build())
                .build();

        byte[] bytes = envelope.toByteArray();
        // The length of toByteArray must match the size the message computes for itself.
        assertEquals(envelope.getSerializedSize(), bytes.length);
        AnalyticsProto.Envelope parsed = AnalyticsProto.Envelope.parseFrom(bytes);

        assertEquals(2, parsed.getRecordCount());
        AnalyticsProto.Record first = parsed.getRecord(0);
        assertEquals(15, first.getType());
        assertEquals("guid", first.getDeviceInfo().getGuid());
        assertEquals("profile", first.getDeviceInfo().getProfileId());
        assertEquals(25, first.getDeviceInfo().getSdkVersion());
        // The wallet key is never set, so presence tracking has to report it absent after parsing.
        assertFalse(first.getDeviceInfo().hasWalletKey());
        assertEquals(59, first.getProductInfo().getProductCode());
        assertEquals("1.0", first.getProductInfo().getVersion().toStringUtf8());
        assertEquals(AnalyticsProto.Platform.ANDROID, first.getProductInfo().getPlatform());
        assertEquals(AnalyticsProto.Source.CLIENT, first.getAnalyticsInfo().getSource());
        assertArrayEquals(new byte[]{10, 0, 0, 1}, first.getAnalyticsInfo().getIpAddress().toByteArray());

        AnalyticsProto.Event back = first.getEvent(0);
        assertEquals(Arrays.asList(17, 2, 1), back.getTypeList());
        assertEquals(1500000000L, back.getTime());
        assertEquals(-120, back.getTimezoneOffset());
        assertEquals("configVersion", back.getCustomParam(0).getName());
        assertEquals("v", back.getCustomParam(0).getValue());
        assertEquals(7L, back.getCustomParam(0).getExtra());
        assertTrue(back.hasBlob());
        assertEquals("blob", back.getBlob().toStringUtf8());
        assertEquals(1, back.getBlobType());

        AnalyticsProto.Record second = parsed.getRecord(1);
        assertEquals(16, second.getType());
        assertEquals(0, second.getEventCount());
        // The second record was built from the same builder, so it shares the device info even
        // though its events were cleared.
        assertEquals("guid", second.getDeviceInfo().getGuid());
        // Serialising the parsed envelope again has to give the very same bytes, so no field was
        // dropped or changed along the way.
        assertArrayEquals(bytes, parsed.toByteArray());
    }
}
