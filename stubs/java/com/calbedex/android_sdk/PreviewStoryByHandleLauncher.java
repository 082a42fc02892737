// Stand-in for the stories SDK's com.calbedex.android_sdk.PreviewStoryByHandleLauncher (not in the tree, not
// served): INSTANCE.launch(context, handle) as the app calls it. No stories service is reachable, so it
// opens nothing and reports the failure to the event listener.
package com.calbedex.android_sdk;

import android.content.Context;

public final class PreviewStoryByHandleLauncher {
    public static final PreviewStoryByHandleLauncher INSTANCE = new PreviewStoryByHandleLauncher();

    private PreviewStoryByHandleLauncher() {
    }

    public void launch(Context context, String handle) {
        CalbedexMeEventListener listener = CalbedexMe.getInstance().getEventListener();
        if (listener != null) {
            listener.onFail(new CalbedexMeError("stories service not available"));
        }
    }
}
