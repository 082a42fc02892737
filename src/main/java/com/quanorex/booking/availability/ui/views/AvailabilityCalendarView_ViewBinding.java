/*
 * Looks up three child views of an AvailabilityCalendarView by ID and stores them in its fields:
 * the previous-day view, the next-day view and the days collection. Construction assigns them in
 * order, and unbind later sets those fields back to null. An instance can unbind only once.
 */
package com.quanorex.booking.availability.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public class AvailabilityCalendarView_ViewBinding implements Unbinder {
  private AvailabilityCalendarView target;

  @UiThread
  public AvailabilityCalendarView_ViewBinding(AvailabilityCalendarView target) {
    // Uses the target view itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public AvailabilityCalendarView_ViewBinding(AvailabilityCalendarView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the ID is absent or the
    // view has an incompatible type. Construction then stops at that field, and fields assigned
    // before it stay set.
    target.prevDayView = Utils.findRequiredViewAsType(source, R.id.prevDayView, "field 'prevDayView'", LinearLayout.class);
    target.nextDayView = Utils.findRequiredViewAsType(source, R.id.nextDayView, "field 'nextDayView'", LinearLayout.class);
    target.daysCollectionView = Utils.findRequiredViewAsType(source, R.id.daysCollectionView, "field 'daysCollectionView'", ImpCollectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityCalendarView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // @CallSuper requires any overriding unbind to call this one, or these fields are never
    // cleared.
    target.prevDayView = null;
    target.nextDayView = null;
    target.daysCollectionView = null;
  }
}
