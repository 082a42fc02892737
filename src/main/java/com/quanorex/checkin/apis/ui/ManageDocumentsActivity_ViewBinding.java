/*
 * Binds the manage-documents screen's document list and close button into the activity after the
 * base binding runs. Close-button clicks go through a debouncing listener to onCloseDialogClicked.
 * unbind clears both fields, detaches that listener, then delegates to the superclass.
 */
package com.quanorex.checkin.apis.ui;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class ManageDocumentsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ManageDocumentsActivity target;
    /**
     * Holds the close button so unbind can detach its listener after the activity's field is
     * nulled.
     */
    private View closeDialogButtonView;

    public ManageDocumentsActivity_ViewBinding(ManageDocumentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManageDocumentsActivity_ViewBinding(final ManageDocumentsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.documentList = Utils.findRequiredViewAsType(source, R.id.documentList, "field 'documentList'", SimpleCollectionView.class);
        View view;
        // A missing id or a view that is not an ImageButton throws IllegalStateException naming
        // the field and handler.
        view = Utils.findRequiredView(source, R.id.closeDialogButton, "field 'closeDialog' and method 'onCloseDialogClicked'");
        target.closeDialog = Utils.castView(view, R.id.closeDialogButton, "field 'closeDialog'", ImageButton.class);
        closeDialogButtonView = view;
        // The listener ignores the clicked view and calls the no-argument handler. A quick second
        // tap is dropped by the debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseDialogClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ManageDocumentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.documentList = null;
        target.closeDialog = null;

        // Removing the listener drops its reference to the activity.
        closeDialogButtonView.setOnClickListener(null);
        closeDialogButtonView = null;

        // The superclass unbind runs only after this class's guard has passed and its own teardown
        // is done.
        super.unbind();
    }
}
