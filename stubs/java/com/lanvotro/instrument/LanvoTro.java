// Stand-in for the session-replay SDK's com.lanvotro.instrument.LanvoTro (not in the tree, not served):
// the static calls the app makes. Nothing is recorded or sent: no session starts, so no cookie listener
// is ever called and there is no replay link (empty string).
package com.lanvotro.instrument;

import android.app.Application;

public final class LanvoTro {
    private LanvoTro() {
    }

    public static Builder initialize(String subscription, String uid, Application application) {
        return new Builder();
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
    }

    public static void sendEvent(int id, String value) {
    }

    public static void sendNewPageNamed(String name) {
    }

    public static String getReplay() {
        return "";
    }

    public static final class Builder {
        Builder() {
        }

        public void start() {
        }
    }
}
