/*
 * ButterKnife binding for IberiaToast that uses optional lookups. Each of the four views is
 * assigned when the source holds that id with the expected type, and is left null when the id is
 * absent. Only the two-argument constructor exists, so the caller must pass the view to search.
 * unbind clears the fields and throws if it is called a second time.
 */
package com.quanorex.core.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class IberiaToast_ViewBinding implements Unbinder {
  private IberiaToast target;

  public IberiaToast_ViewBinding(IberiaToast target, View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of throwing, so code using these fields
    // must handle null.
    target.mainTextView = Utils.findOptionalViewAsType(source, R.id.toastMainText, "field 'mainTextView'", CustomTextView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.titleTextView, "field 'titleTextView'", CustomTextView.class);
    target.ivToastLeftIcon = Utils.findOptionalViewAsType(source, R.id.ivToastLeftIcon, "field 'ivToastLeftIcon'", ImageView.class);
    target.ivToastRightIcon = Utils.findOptionalViewAsType(source, R.id.ivToastRightIcon, "field 'ivToastRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    IberiaToast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.mainTextView = null;
    target.titleTextView = null;
    target.ivToastLeftIcon = null;
    target.ivToastRightIcon = null;
  }
}
