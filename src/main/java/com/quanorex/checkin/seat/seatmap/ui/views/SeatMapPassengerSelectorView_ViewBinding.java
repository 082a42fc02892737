/*
 * Binds the passenger pager and the previous and next passenger views of
 * SeatMapPassengerSelectorView. It routes raw touch events on the two arrow views to the target's
 * onPrevPaxTap and onNextPaxTap, whose boolean result tells Android whether the touch was
 * consumed. The two views are also kept in fields here, so unbind can detach their listeners after
 * the target's own fields are nulled.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.pixplicity.multiviewpager.MultiViewPager;

public class SeatMapPassengerSelectorView_ViewBinding implements Unbinder {
  private SeatMapPassengerSelectorView target;

  /**
   * Holds the same view as prevPassengerView, so its touch listener can still be removed after
   * that target field is cleared.
   */
  private View view7f0625aa;

  private View view7f063080;

  public SeatMapPassengerSelectorView_ViewBinding(SeatMapPassengerSelectorView target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous listeners can capture it. They keep the selector view
   * referenced until unbind removes them.
   */
  public SeatMapPassengerSelectorView_ViewBinding(final SeatMapPassengerSelectorView target,
      View source) {
    this.target = target;

    View view;
    target.passengerPager = Utils.findRequiredViewAsType(source, R.id.passengerPager, "field 'passengerPager'", MultiViewPager.class);
    view = Utils.findRequiredView(source, R.id.prevPassengerView, "field 'prevPassengerView' and method 'onPrevPaxTap'");
    target.prevPassengerView = view;
    view7f0625aa = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPrevPaxTap(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPassengerView, "field 'nextPassengerView' and method 'onNextPaxTap'");
    target.nextPassengerView = view;
    view7f063080 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onNextPaxTap(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SeatMapPassengerSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerPager = null;
    target.prevPassengerView = null;
    target.nextPassengerView = null;

    // Without removing the listeners, the arrow views would keep forwarding touches to the unbound
    // target.
    view7f0625aa.setOnTouchListener(null);
    view7f0625aa = null;
    view7f063080.setOnTouchListener(null);
    view7f063080 = null;
  }
}
