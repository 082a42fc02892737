/*
 * Binds two collection views into a results activity after the base binding runs, one for segments
 * and one for passengers. Unbind nulls them before the base unbind.
 */
package com.quanorex.airShuttle.results.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class ResultsCKIActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResultsCKIActivity target;

  public ResultsCKIActivity_ViewBinding(ResultsCKIActivity target) {
    // Searching from the decor view covers the whole window, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ResultsCKIActivity_ViewBinding(ResultsCKIActivity target, View source) {
    super(target, source);
    this.target = target;

    target.segmentList = Utils.findRequiredViewAsType(source, R.id.airShuttleSegmentList, "field 'segmentList'", SimpleCollectionView.class);
    target.passengerList = Utils.findRequiredViewAsType(source, R.id.airShuttlePassengerList, "field 'passengerList'", SimpleCollectionView.class);
  }

  @Override
  public void unbind() {
    ResultsCKIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.segmentList = null;
    target.passengerList = null;

    super.unbind();
  }
}
