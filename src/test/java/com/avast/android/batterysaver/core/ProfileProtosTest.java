/*
 * One test writes a Profile with a nested Trigger and condition to a stream, parses it back and
 * checks the set fields, the unset fields and the bytes. The other test writes a length-delimited
 * TimeWindow and reads it back until the stream is exhausted.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Profiles are stored as ProfileProtos messages: what is written is read back, field by field. */
public class ProfileProtosTest {

    @Test
    public void profileWrittenToAStreamReadsBackWithItsRulesAndTrigger() throws Exception {
        // Only some fields are set: enabled and timeFrom are left out, so the checks can show that
        // unset fields stay absent after parsing.
        ProfileProtos.Profile profile = ProfileProtos.Profile.newBuilder()
                .setName("night")
                .setDisplayName("Night")
                .setAutoActivate(true)
                .setTriggerType(ProfileProtos.Profile.TriggerType.BATTERY)
                .setTrigger(ProfileProtos.Profile.Trigger.newBuilder()
                        .setTimeTo(25)
                        .setLatitude(50.08)
                        .setLabel("home")
                        .addConditions(ProfileProtos.KeyValue.newBuilder().setName("ssid").setValue("office")))
                .build();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        profile.writeTo(out);
        // writeTo writes exactly getSerializedSize() bytes, with no length prefix.
        assertEquals(profile.getSerializedSize(), out.size());
        ProfileProtos.Profile read = ProfileProtos.Profile.parseFrom(new ByteArrayInputStream(out.toByteArray()));

        assertEquals("night", read.getName());
        assertEquals("Night", read.getDisplayName());
        assertTrue(read.isAutoActivate());
        assertFalse("an unset field stays unset", read.hasEnabled());
        assertSame(ProfileProtos.Profile.TriggerType.BATTERY, read.getTriggerType());
        assertEquals(25, read.getTrigger().getTimeTo());
        assertFalse(read.getTrigger().hasTimeFrom());
        // A delta of 0.0 demands an exact match; a protobuf double is stored as 64 bits, so 50.08
        // comes back unchanged.
        assertEquals(50.08, read.getTrigger().getLatitude(), 0.0);
        assertEquals("home", read.getTrigger().getLabel());
        assertEquals(1, read.getTrigger().getConditionsCount());
        assertEquals("office", read.getTrigger().getConditionsList().get(0).getValue());
        // Comparing the re-serialised bytes catches any field the per-field checks above do not
        // cover.
        assertEquals(profile.toByteString(), read.toByteString());
    }

    @Test
    public void delimitedReadsStopAtTheEndOfTheStream() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeDelimitedTo puts a varint length before the message, so several messages can share
        // one stream.
        ProfileProtos.TimeWindow.newBuilder().setTimestamp(60000L).setPercentage(3).build().writeDelimitedTo(out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());

        ProfileProtos.TimeWindow window = ProfileProtos.TimeWindow.parseDelimitedFrom(in);
        assertEquals(60000L, window.getTimestamp());
        assertEquals(3, window.getPercentage());
        // Once the stream is exhausted, parseDelimitedFrom returns null rather than throwing, so a
        // reading loop can stop there.
        assertNull(ProfileProtos.TimeWindow.parseDelimitedFrom(in));
    }
}
