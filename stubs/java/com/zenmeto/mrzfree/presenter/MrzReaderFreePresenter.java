// Stand-in for the onboarding SDK's com.zenmeto.mrzfree.presenter.MrzReaderFreePresenter (not in the tree,
// not served): the MRZ reader screen's presenter and view contract, as MrzReaderFreeActivity uses them.
package com.zenmeto.mrzfree.presenter;

public interface MrzReaderFreePresenter {
    void toggleFlash();

    void resume();

    void pause();

    void connectCamera();

    void releaseCamera();

    interface MrzReaderFreeView {
        void onFlashButtonEnabled();

        void onFlashButtonDisabled();

        void onRequestCamera(int resultCode);
    }
}
