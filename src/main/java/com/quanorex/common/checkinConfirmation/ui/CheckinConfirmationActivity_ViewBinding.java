/*
 * Wires three clickable views of a CheckinConfirmationActivity layout to its send-again, new
 * check-in and new search handlers, on top of the bindings the base activity binding sets up. The
 * constructor looks each view up in the source hierarchy, keeps a reference to it and installs a
 * debouncing click listener. unbind removes the listeners and drops the references, so the views
 * no longer call into the activity.
 */
package com.quanorex.common.checkinConfirmation.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;

public final class CheckinConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckinConfirmationActivity target;

  private View sendAgainView;

  private View newCheckinLinkView;

  private View newSearchLinkView;

  public CheckinConfirmationActivity_ViewBinding(CheckinConfirmationActivity target) {
    // With no explicit source, views are searched under the activity window's decor view, which
    // holds the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CheckinConfirmationActivity_ViewBinding(final CheckinConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.emailsSendAgain, "method 'onSendAgainClick'");
    sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckinLink, "method 'navigateToCheckin'");
    newCheckinLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCheckin();
      }
    });
    view = Utils.findRequiredView(source, R.id.newSearchLink, "method 'navigateToSearch'");
    newSearchLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
    newCheckinLinkView.setOnClickListener(null);
    newCheckinLinkView = null;
    newSearchLinkView.setOnClickListener(null);
    newSearchLinkView = null;

    super.unbind();
  }
}
