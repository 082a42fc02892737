package com.quanorex.booking.availability.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Looks up seven child views of a CalendarItemView by ID and assigns them to its fields: four text
 * views, an inner LinearLayout container, and top and bottom border views. unbind nulls all seven.
 * A second unbind call throws.
 */
public class CalendarItemView_ViewBinding implements Unbinder {
  private CalendarItemView target;

  @UiThread
  public CalendarItemView_ViewBinding(CalendarItemView target) {
    this(target, target);
  }

  @UiThread
  public CalendarItemView_ViewBinding(CalendarItemView target, View source) {
    this.target = target;

    // Lookups run in this order, and a missing or mistyped view stops construction there, leaving
    // earlier fields assigned.
    target.weekDayView = Utils.findRequiredViewAsType(source, R.id.weekDayView, "field 'weekDayView'", CustomTextView.class);
    target.dayAndMonthView = Utils.findRequiredViewAsType(source, R.id.dayAndMonthView, "field 'dayAndMonthView'", CustomTextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", CustomTextView.class);
    target.checkPriceLabel = Utils.findRequiredViewAsType(source, R.id.checkPriceLabel, "field 'checkPriceLabel'", CustomTextView.class);
    target.innerContainer = Utils.findRequiredViewAsType(source, R.id.innerContainer, "field 'innerContainer'", LinearLayout.class);
    // Both border lookups skip the type check, so any view class may carry these IDs; they are
    // stored as plain Views.
    target.borderTop = Utils.findRequiredView(source, R.id.borderTop, "field 'borderTop'");
    target.borderBottom = Utils.findRequiredView(source, R.id.borderBottom, "field 'borderBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarItemView target = this.target;
    // target doubles as the bound or unbound flag: it is non-null only between construction and
    // the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every assigned field lets the item view drop its child references once it is
    // unbound.
    target.weekDayView = null;
    target.dayAndMonthView = null;
    target.priceView = null;
    target.checkPriceLabel = null;
    target.innerContainer = null;
    target.borderTop = null;
    target.borderBottom = null;
  }
}
