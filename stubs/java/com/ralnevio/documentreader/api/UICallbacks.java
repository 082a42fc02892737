// Stand-in for UICallbacks of the vendor SDK (absent from the tree): what the reader's UI fragment
// reports to its activity; members written from the tree's callers.
package com.ralnevio.documentreader.api;

import android.view.MotionEvent;

public interface UICallbacks {
    void onUiCreated();
    void onFragmentTouchEvent(MotionEvent motionEvent);
    void onButtonClicked(int id);
    void onAnimationShowing(boolean showing);
    void onReadyToProcess();
}
