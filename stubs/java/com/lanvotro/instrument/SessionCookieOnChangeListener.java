// Stand-in for the session-replay SDK's com.lanvotro.instrument.SessionCookieOnChangeListener (not in the
// tree, not served): the callback class the app subclasses to hear of new session cookies.
package com.lanvotro.instrument;

public abstract class SessionCookieOnChangeListener {
    public abstract void onChange(String sessionCookie, String userCookie);
}
