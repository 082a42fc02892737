// Stand-in for the stories SDK's com.calbedex.android_sdk.CalbedexMe (not in the tree, not served): init
// (through Companion, as the app calls it), the shared instance and its event listener. No stories service
// is reachable: init only records its arguments.
package com.calbedex.android_sdk;

import android.content.Context;

public final class CalbedexMe {
    public static final Companion Companion = new Companion();

    private static final CalbedexMe INSTANCE = new CalbedexMe();

    private CalbedexMeEventListener eventListener;

    private CalbedexMe() {
    }

    public static CalbedexMe getInstance() {
        return INSTANCE;
    }

    public CalbedexMeEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(CalbedexMeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public static final class Companion {
        private Companion() {
        }

        public static void init(Context context, String apiKey, String accountId, CalbedexMeEnv env) {
        }

        public CalbedexMe getInstance() {
            return INSTANCE;
        }
    }
}
