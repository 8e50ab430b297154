/*
 * Stand-in for the ZooKeeper client connection class as AspectJ weaving leaves it. It holds only
 * what the woven closure ClientCnxn$EventThread$AjcClosure1 calls: an event thread that runs each
 * queued event through processEvent(Object), which hands it to the closure, and the original body
 * processEvent_aroundBody0, which delivers the event to the consumer this connection was made with.
 * No server connection, session or watcher logic of the real client is here.
 */
package org.apache.zookeeper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClientCnxn {

    private static final Factory FACTORY = new Factory("ClientCnxn.java", ClientCnxn.EventThread.class);
    private static final JoinPoint.StaticPart PROCESS_EVENT = FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            FACTORY.makeMethodSig("2", "processEvent", "org.apache.zookeeper.ClientCnxn$EventThread",
                    "java.lang.Object", "event", "", "void"), 0);

    private final Consumer<Object> eventConsumer;
    final EventThread eventThread = new EventThread();

    public ClientCnxn(Consumer<Object> eventConsumer) {
        this.eventConsumer = eventConsumer;
    }

    public void start() {
        eventThread.start();
    }

    public void queueEvent(Object event) {
        eventThread.waitingEvents.add(event);
    }

    class EventThread extends Thread {
        private final LinkedBlockingQueue<Object> waitingEvents = new LinkedBlockingQueue<>();

        EventThread() {
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                while (true) {
                    processEvent(waitingEvents.take());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private void processEvent(Object event) {
            JoinPoint jp = Factory.makeJP(PROCESS_EVENT, this, this, event);
            new ClientCnxn$EventThread$AjcClosure1(new Object[] {this, event, jp}).run(null);
        }

        static void processEvent_aroundBody0(EventThread thread, Object event, JoinPoint jp) {
            thread.outer().eventConsumer.accept(event);
        }

        private ClientCnxn outer() {
            return ClientCnxn.this;
        }
    }
}
