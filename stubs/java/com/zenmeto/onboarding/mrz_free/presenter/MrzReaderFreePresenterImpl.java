// Stand-in for the onboarding SDK's com.zenmeto.onboarding.mrz_free.presenter.MrzReaderFreePresenterImpl
// (not in the tree, not served): drives the MRZ reader screen. No camera or MRZ OCR engine is here: no camera
// is opened, nothing is read, and the flash stays off (each toggle reports it disabled).
package com.zenmeto.onboarding.mrz_free.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.zenmeto.mrzfree.presenter.MrzReaderFreePresenter;
import com.zenmeto.sdk.mrz_free.view.OverlayMRZCapturerView;

public class MrzReaderFreePresenterImpl implements MrzReaderFreePresenter {
    private final MrzReaderFreeView view;

    public MrzReaderFreePresenterImpl(Context context, Activity activity, DisplayMetrics displayMetrics,
                                      MrzReaderFreeView view, TextureView preview, FrameLayout previewContainer,
                                      OverlayMRZCapturerView overlay) {
        this.view = view;
    }

    @Override
    public void toggleFlash() {
        view.onFlashButtonDisabled();
    }

    @Override
    public void resume() { }

    @Override
    public void pause() { }

    @Override
    public void connectCamera() { }

    @Override
    public void releaseCamera() { }
}
