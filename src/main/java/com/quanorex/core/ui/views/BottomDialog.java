/*
 * Wraps a library bottom sheet that is built once in the constructor from the subclass's layout
 * id, with this object registered as the sheet's show, cancel, dismiss and key listener.
 * Subclasses supply getLayout and bind, and may override onBackClick and the empty listener
 * callbacks. View injection runs in show, after the sheet is displayed, so injected fields are
 * only usable once show has been called.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.bottomDialog.IBottomDialog;
import com.kennyc.bottomsheet.BottomSheet;

public abstract class BottomDialog<T> implements IBottomDialog,
    DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, DialogInterface.OnKeyListener {

    private BottomSheet bottomSheet;

    private final Context context;

    public BottomDialog(Context context) {
        this.context = context;

        // initBottomSheet calls the abstract getLayout before any subclass constructor body has
        // run, so getLayout must not depend on fields set there.
        initBottomSheet(context);
    }

    protected boolean onBackClick() {
        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the ACTION_UP event of a back press is routed, so onBackClick runs once per press
        // rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            return onBackClick();
        }
        return false;
    }

    private void initBottomSheet(Context context) {
        // CREATE BOTTOM SHEET
        BottomSheet.Builder builder = new BottomSheet.Builder(context, R.style.MyBottomSheetStyle);
        builder.setView(getLayout());
        // The sheet starts non-cancelable, so back and outside taps do not close it unless
        // setCancelable(true) is called later.
        builder.setCancelable(false);
        bottomSheet = builder.create();
        bottomSheet.setOnDismissListener(this);
        bottomSheet.setOnCancelListener(this);
        bottomSheet.setOnShowListener(this);
        bottomSheet.setOnKeyListener(this);
    }

    public void setCancelable(boolean cancelable) {
        bottomSheet.setCancelable(cancelable);
    }

    @Override
    public void show() {
        bottomSheet.show();
        // Injection targets the sheet's layout view; calling show again binds again over the same
        // fields.
        ButterKnife.bind(this,bottomSheet.getLayout());
    }

    @Override
    public void dismiss() {
        bottomSheet.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    public boolean isShowing() {
        // Returns false rather than throwing if bottomSheet was never assigned.
        return bottomSheet != null && bottomSheet.isShowing();
    }

    public abstract int getLayout();

    public abstract void bind(T data);


}
