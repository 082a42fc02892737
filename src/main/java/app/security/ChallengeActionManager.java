/*
 * Coordinates a crypto challenge shown to the user. showChallengeAction checks that no challenge
 * is running and that CryptoChallenge has a base URL. It then keeps the caller's callback and
 * challenge data and opens CCADialogActivity with the app name, messages and theme primary color
 * as extras. When a presenter registers through setCCAPresenterCallback, the computation starts
 * and its events are relayed: success, failure and cancel go to the caller's callback, while
 * progress and finish go to the presenter. The state field blocks a second launch until onFinish
 * returns it to idle.
 */
package app.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.akamai.botman.CYFMonitor;
import com.cyberfend.cyfsecurity.CCADialogActivity;

public class ChallengeActionManager {
    private static final ChallengeActionManager instance = new ChallengeActionManager();
    private static final String emptyStringC = "";
    private static final int stateIdle = 0;
    private static final int stateRunning = 1;
    private int state;
    private float progress;
    private String challengeData;
    private CYFMonitor.ChallengeActionCallback callback;
    private CCAPresenterCallback presenterCallback;

    public ChallengeActionManager() {
        challengeData = emptyStringC;
    }

    /**
     * Needs callback and challengeData from a successful showChallengeAction, and a non-null
     * presenterCallback, since the relayed events dereference both. The computation starts before
     * the first countdown update, which shows the current progress (0.0 initially and after a
     * finish).
     */
    private void bindCryptoCallback() {
        // set call backs for Crypto Challenge
        CryptoChallenge.CCADialogCallback cb = new CryptoChallenge.CCADialogCallback() {
            public void onCCASuccess() {
                callback.onChallengeActionSuccess();
            }

            public void onCCAFailure(final String reason) {
                callback.onChallengeActionFailure(reason);
            }

            public void onFinish() {
                // check if we were cancelled
                if (state == stateIdle) {
                    // already cancelled, do nothing
                    return;
                }

                presenterCallback.onFinished();
                synchronized (this) {
                    state = stateIdle;
                    progress = 0.0f;
                }
            }

            public void onCCAProgress(float elapsed) {
                progress = elapsed;
                presenterCallback.updateCountdown(progress);
            }

            public void onCCACancel() {
                callback.onChallengeActionCancel();
            }
        };

        // start computing the challenge action
        CryptoChallenge.getInstance().computeChallengeAction(cb, challengeData);
        presenterCallback.updateCountdown(progress);
    }

    public static ChallengeActionManager getInstance() {
        return instance;
    }

    public void ccaCancel() {
        CryptoChallenge.getInstance().stopCryptoChallenge();
    }

    public void setCCAPresenterCallback(CCAPresenterCallback presenterCallback) {
        this.presenterCallback = presenterCallback;
        bindCryptoCallback();
    }

    public boolean showChallengeAction(Context context, String appName, String popupMessage, String startButtonMessage, CYFMonitor.ChallengeActionCallback callback, String challengeData) {
        // Only one challenge at a time: while one is running this returns false without touching
        // the stored callback.
        if (state == stateRunning) {
            return false;
        }
        if (callback == null) {
            return false;
        }
        this.callback = callback;

        // Without a base URL nothing can be computed, so the caller is told of the failure
        // synchronously and no dialog opens.
        if (CryptoChallenge.getInstance().getBaseUrl() == null || CryptoChallenge.getInstance().getBaseUrl().equals(emptyStringC)) {
            this.callback.onChallengeActionFailure(StringDecoder.decode(emptyStringC));
            return false;
        }

        this.challengeData = challengeData;
        Intent intent = new Intent(context, CCADialogActivity.class);

        // read the primary color for the CCA dialog box
        TypedValue typedValue = new TypedValue();
        int[] colorAttribute = new int[]{com.cyberfend.cyfsecurity.R.attr.colorPrimary};
        TypedArray array = context.obtainStyledAttributes(typedValue.data, colorAttribute);
        // Falls back to 0 if the attribute does not resolve; the array is recycled right after
        // reading because TypedArray instances are pooled.
        int primaryColor = array.getColor(0, 0);
        array.recycle();

        intent.putExtra(StringDecoder.decode(emptyStringC), appName);
        intent.putExtra(StringDecoder.decode(emptyStringC), popupMessage);
        intent.putExtra(StringDecoder.decode(emptyStringC), startButtonMessage);
        intent.putExtra(StringDecoder.decode(emptyStringC), primaryColor);
        context.startActivity(intent);
        // State becomes running only after startActivity returns, so an exception there leaves the
        // manager idle.
        synchronized (this) {
            state = stateRunning;
        }
        return true;
    }

    /**
     * Callback for Crypto challenge presenter (UI)
     */
    public interface CCAPresenterCallback {
        void updateCountdown(float progress);

        void onFinished();
    }
}
