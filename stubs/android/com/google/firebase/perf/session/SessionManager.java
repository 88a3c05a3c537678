package com.google.firebase.perf.session;

import java.util.UUID;

/**
 * Stand-in for Firebase Performance's SessionManager (a process singleton that the tree's perf/di
 * module hands out). Firebase Performance is not served: this keeps the current performance
 * session id and starts a new one on request.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private String sessionId = newId();

    public static SessionManager getInstance() {
        return instance;
    }

    public synchronized String sessionId() {
        return sessionId;
    }

    public synchronized void updatePerfSession() {
        sessionId = newId();
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
