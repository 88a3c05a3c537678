package io.adbrix.sdk.f;

import io.adbrix.sdk.s.v_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the attribution SDK's task queue (R8 name io.adbrix.sdk.f.d), which
 * push/PushReceiver posts to; the SDK is not served. Work runs at once on the caller's thread;
 * remote push payloads and events are kept in memory (nothing is sent anywhere).
 */
public class d_2 {
    public static final int SHOW_PUSH = 20;
    public static final int REMOTE_PUSH_DATA = 24;

    private final List<v_2> events = new ArrayList<>();
    private final List<String> remotePushData = new ArrayList<>();

    public synchronized void a(int what, Object payload) {
        if (what == SHOW_PUSH && payload instanceof Runnable) {
            ((Runnable) payload).run();
        } else if (what == REMOTE_PUSH_DATA && payload instanceof String) {
            remotePushData.add((String) payload);
        }
    }

    public synchronized void a(v_2 event) {
        events.add(event);
    }

    public synchronized List<v_2> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<String> getRemotePushData() {
        return new ArrayList<>(remotePushData);
    }
}
