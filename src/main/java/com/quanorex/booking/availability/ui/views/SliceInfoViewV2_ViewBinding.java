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
 * Assigns thirteen child views of a SliceInfoViewV2 from a source tree by ID: text views for the
 * departure and arrival times, airport codes and arrival date, plus left, right and detail
 * LinearLayout containers and a SliceLineView. unbind nulls the same thirteen fields, and it may
 * be called only once per instance.
 */
public class SliceInfoViewV2_ViewBinding implements Unbinder {
  private SliceInfoViewV2 target;

  @UiThread
  public SliceInfoViewV2_ViewBinding(SliceInfoViewV2 target) {
    this(target, target);
  }

  @UiThread
  public SliceInfoViewV2_ViewBinding(SliceInfoViewV2 target, View source) {
    this.target = target;

    // Fields are filled in this order. The first ID that is absent or of an incompatible type
    // raises an error naming its quoted field, and fields earlier in the list stay assigned.
    target.customTextView2 = Utils.findRequiredViewAsType(source, R.id.customTextView2, "field 'customTextView2'", CustomTextView.class);
    target.bottomInfoText = Utils.findRequiredViewAsType(source, R.id.bottomInfoText, "field 'bottomInfoText'", CustomTextView.class);
    // The view with this ID must be a SliceLineView or a subclass; any other widget fails the
    // typed lookup.
    target.sliceLineView = Utils.findRequiredViewAsType(source, R.id.sliceLineView, "field 'sliceLineView'", SliceLineView.class);
    target.departureAirportCodeView = Utils.findRequiredViewAsType(source, R.id.departureAirportCodeView, "field 'departureAirportCodeView'", CustomTextView.class);
    // The three containers must be LinearLayouts in the layout, because the typed lookup rejects
    // any other ViewGroup under these IDs.
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.leftContainer, "field 'leftContainer'", LinearLayout.class);
    target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeView, "field 'arrivalTimeView'", CustomTextView.class);
    target.arrivalAirportCodeView = Utils.findRequiredViewAsType(source, R.id.arrivalAirportCodeView, "field 'arrivalAirportCodeView'", CustomTextView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.rightContainer, "field 'rightContainer'", LinearLayout.class);
    target.departureTimeView = Utils.findRequiredViewAsType(source, R.id.departureTimeView, "field 'departureTimeView'", CustomTextView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.detailContainer, "field 'detailContainer'", LinearLayout.class);
    target.centerTopTextView = Utils.findRequiredViewAsType(source, R.id.centerTopTextView, "field 'centerTopTextView'", CustomTextView.class);
    target.centerBottomTextView = Utils.findRequiredViewAsType(source, R.id.centerBottomTextView, "field 'centerBottomTextView'", CustomTextView.class);
    target.arrivalDateView = Utils.findRequiredViewAsType(source, R.id.arrivalDateView, "field 'arrivalDateView'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliceInfoViewV2 target = this.target;
    // A null target means this binding was already cleared, so the call throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so adding a lookup above needs a matching
    // line in this list.
    target.customTextView2 = null;
    target.bottomInfoText = null;
    target.sliceLineView = null;
    target.departureAirportCodeView = null;
    target.leftContainer = null;
    target.arrivalTimeView = null;
    target.arrivalAirportCodeView = null;
    target.rightContainer = null;
    target.departureTimeView = null;
    target.detailContainer = null;
    target.centerTopTextView = null;
    target.centerBottomTextView = null;
    target.arrivalDateView = null;
  }
}
