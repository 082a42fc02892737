// Stand-in for InitService of the vendor SDK (absent from the tree): the step that validates the licence
// blob with the native engine. The engine is absent here, so it always refuses: the response it reports
// is never a success, whatever the config holds.
package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;

class InitService implements Runnable {
    interface InitRunnableCallback {
        void onInitResponse(InitializationResponse response);
    }

    private final InitRunnableCallback callback;

    InitService(Context context, CoreWrapper coreWrapper, BaseDocReaderConfig config, InitRunnableCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null)
            callback.onInitResponse(new InitializationResponse(false, 8, "License is not valid: the document reader core is not available"));
    }
}
