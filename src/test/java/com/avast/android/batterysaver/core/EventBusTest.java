/*
 * Three small listener classes feed the tests: Recorder has a String handler and an Object
 * handler, LevelProducer has a @Produce method over a mutable level, and LevelRecorder takes
 * Integers. The tests cover posting from another thread and unregistering, producers replaying
 * their value to subscribers registered before and after them, and BusLogger continuing after its
 * file has been deleted.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.avast.android.batterysaver.subscriber.BusLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The app bus hands posted events to registered @Subscribe methods, on the posting thread. */
public class EventBusTest {

    static class Recorder {
        final List<String> seen = new ArrayList<>();
        /**
         * Only onText records threads, so threads.get(0) is the thread that delivered the String.
         */
        final List<Thread> threads = new ArrayList<>();

        @Subscribe
        public void onText(String text) {
            seen.add(text);
            threads.add(Thread.currentThread());
        }

        @Subscribe
        public void onAnything(Object event) {
            // The Object handler matches every event, so "hello" also arrives here as "any:hello".
            seen.add("any:" + event);
        }
    }

    static class LevelProducer {
        /**
         * The field is mutable so a test can change what the next produceLevel call returns.
         */
        int level = 42;

        @Produce
        public Integer produceLevel() {
            return level;
        }
    }

    static class LevelRecorder {
        final List<Integer> levels = new ArrayList<>();

        @Subscribe
        public void onLevel(Integer level) {
            levels.add(level);
        }
    }

    @Test
    public void postReachesRegisteredSubscribersOnThePostingThreadOnly() throws Exception {
        // With ThreadMode2.ANY the test expects handlers to run on whichever thread posted.
        final EventBus bus = new EventBus(ThreadMode2.ANY, "test");
        Recorder recorder = new Recorder();
        bus.register(recorder);

        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                bus.post("hello");
            }
        });
        poster.start();
        // join() waits for the poster, so its handlers have finished before the checks run.
        poster.join();

        // Delivered to the exact type and to the supertype handler, on the thread that posted.
        assertEquals(2, recorder.seen.size());
        assertTrue(recorder.seen.contains("hello"));
        assertTrue(recorder.seen.contains("any:hello"));
        assertSame(poster, recorder.threads.get(0));

        bus.unregister(recorder);
        bus.post("again");
        // After unregistering, "again" reaches neither handler and the count stays at 2.
        assertEquals(2, recorder.seen.size());
        try {
            bus.unregister(recorder);
            fail("unregistering twice must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void producerFeedsSubscribersRegisteredBeforeAndAfterIt() {
        EventBus bus = new EventBus(ThreadMode2.ANY, "test");
        LevelRecorder early = new LevelRecorder();
        bus.register(early);
        LevelProducer producer = new LevelProducer();
        bus.register(producer);
        // Registering the producer calls it once and delivers 42 to the subscriber that was
        // already there.
        assertEquals(1, early.levels.size());

        producer.level = 7;
        LevelRecorder late = new LevelRecorder();
        bus.register(late);
        // A subscriber that registers after the producer gets the current value straight away: 7,
        // not 42. The early subscriber is not fed again.
        assertEquals(Integer.valueOf(7), late.levels.get(0));
        assertEquals(1, early.levels.size());

        try {
            // A second producer for Integer is refused with an IllegalArgumentException.
            bus.register(new LevelProducer());
            fail("a second producer of the same type must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void busLoggerGoesOnWhenItsFileIsDeleted() throws Exception {
        File file = File.createTempFile("bus", ".log");
        BusLogger logger = new BusLogger(file, true);
        for (int i = 0; i < 200; i++) {
            logger.onAnything("event " + i);
        }
        // The file is deleted under the running logger after 200 lines.
        assertTrue(file.delete());
        // the count passes 250 with no lines left to keep: the rotation starts an empty file
        for (int i = 0; i < 51; i++) {
            // 200 earlier calls plus these 51 make 251, which goes past the count of 250.
            logger.onAnything("later " + i);
        }
        logger.onAnything("after rotation");

        List<String> lines = Files.readAllLines(file.toPath());
        // Only the line written after the rotation is in the new file.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).endsWith(" after rotation"));
        file.delete();
    }
}
