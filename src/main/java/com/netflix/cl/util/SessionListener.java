/*
 * Implemented by observers such as the navigation-level collector, which filter the sessions they
 * care about by type.
 */
package com.netflix.cl.util;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

/**
 * Told by the logger when a session starts and when it ends (a cancelled session ends too).
 */
public interface SessionListener {
    void onStartSession(Session session);

    void onEndSession(Session session, SessionEnded ended);
}
