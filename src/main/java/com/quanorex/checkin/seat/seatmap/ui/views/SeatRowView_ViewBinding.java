/*
 * Finds the seatRowContainer field of a SeatRowView by id inside the source view, which defaults
 * to the view itself. The lookup fails if that view is missing or is not a LinearLayout.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class SeatRowView_ViewBinding implements Unbinder {
  private SeatRowView target;

  public SeatRowView_ViewBinding(SeatRowView target) {
    this(target, target);
  }

  public SeatRowView_ViewBinding(SeatRowView target, View source) {
    this.target = target;

    target.seatRowContainer = Utils.findRequiredViewAsType(source, R.id.seatRowContainer, "field 'seatRowContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeatRowView target = this.target;
    // unbind can run only once. A second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatRowContainer = null;
  }
}
