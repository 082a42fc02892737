/*
 * Extends the base activity binding to also bind the fares collection view, and on unbind clears
 * that field before the base class releases its own bindings.
 */
package com.quanorex.booking.summary.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class FareSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FareSummaryActivity target;

  public FareSummaryActivity_ViewBinding(FareSummaryActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // layout must already be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public FareSummaryActivity_ViewBinding(FareSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.faresCollectionView = Utils.findRequiredViewAsType(source, R.id.faresCollectionView, "field 'faresCollectionView'", SimpleCollectionView.class);
  }

  @Override
  public void unbind() {
    FareSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faresCollectionView = null;

    super.unbind();
  }
}
