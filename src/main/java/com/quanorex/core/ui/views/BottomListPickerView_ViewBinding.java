/*
 * ButterKnife binder for BottomListPickerView: the constructor looks up four views by id inside a
 * source view and stores them in the target's fields, and unbind clears those fields and the
 * target reference.
 */
package com.quanorex.core.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class BottomListPickerView_ViewBinding implements Unbinder {
  private BottomListPickerView target;

  public BottomListPickerView_ViewBinding(BottomListPickerView target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent, so each of
    // these fields may be null for a layout lacking that view.
    target.collectionView = Utils.findOptionalViewAsType(source, R.id.collectionView, "field 'collectionView'", ImpCollectionView.class);
    target.dialogTitleView = Utils.findOptionalViewAsType(source, R.id.dialogTitleView, "field 'dialogTitleView'", TextView.class);
    target.closeDialogButton = Utils.findOptionalViewAsType(source, R.id.closeDialogButton, "field 'closeDialogButton'", ImageView.class);
    target.submitDialogButton = Utils.findOptionalViewAsType(source, R.id.submitDialogButton, "field 'submitDialogButton'", CustomTextButton.class);
  }

  @Override
  public void unbind() {
    BottomListPickerView target = this.target;
    // Because the target reference is cleared below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionView = null;
    target.dialogTitleView = null;
    target.closeDialogButton = null;
    target.submitDialogButton = null;
  }
}
