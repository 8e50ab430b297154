/*
 * Checks that ClientCnxn's event thread delivers queued events to the consumer in queue order. It
 * also checks that the consumer is reached from ClientCnxn$EventThread$AjcClosure1, by recording a
 * stack frame's class name for each delivery.
 */
package org.apache.zookeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class EventThreadClosureTest {

    @Test
    void queuedEventsReachTheConsumerInOrderThroughTheClosure() throws Exception {
        LinkedBlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<String> frames = new LinkedBlockingQueue<>();
        ClientCnxn cnxn = new ClientCnxn(event -> {
            seen.add(event);
            // The name kept is the third frame of the walk, counting this lambda's own frame as
            // the first.
            frames.add(StackWalker.getInstance().walk(s -> s.skip(2).findFirst().get().getClassName()));
        });
        cnxn.start();
        cnxn.queueEvent("first");
        cnxn.queueEvent("second");

        // The timed polls make a lost event fail the test instead of blocking it forever.
        assertEquals("first", seen.poll(10, TimeUnit.SECONDS));
        assertEquals("second", seen.poll(10, TimeUnit.SECONDS));
        assertEquals(List.of("org.apache.zookeeper.ClientCnxn$EventThread$AjcClosure1",
                "org.apache.zookeeper.ClientCnxn$EventThread$AjcClosure1"),
                List.of(frames.poll(10, TimeUnit.SECONDS), frames.poll(10, TimeUnit.SECONDS)));
    }
}
