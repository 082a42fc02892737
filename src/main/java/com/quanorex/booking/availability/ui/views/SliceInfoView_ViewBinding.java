package com.quanorex.booking.availability.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Assigns fifteen child views of a SliceInfoView from a source tree by ID. They are time, date,
 * duration and label text views, several LinearLayout containers, a RelativeLayout for the
 * duration image and a detail ViewGroup. unbind resets the same fifteen fields to null, and it can
 * run only once per instance. Any view with an ID missing from the searched tree, or of an
 * incompatible type, stops construction at that field.
 */
public class SliceInfoView_ViewBinding implements Unbinder {
  private SliceInfoView target;

  @UiThread
  public SliceInfoView_ViewBinding(SliceInfoView target) {
    this(target, target);
  }

  @UiThread
  public SliceInfoView_ViewBinding(SliceInfoView target, View source) {
    this.target = target;

    // Lookups run top to bottom. A failure raises an error carrying the quoted field description,
    // and fields set earlier remain assigned.
    target.departureTimeView = Utils.findRequiredViewAsType(source, R.id.departureTimeView, "field 'departureTimeView'", CustomTextView.class);
    target.stopoversLabelView = Utils.findRequiredViewAsType(source, R.id.stopoversLabelView, "field 'stopoversLabelView'", CustomTextView.class);
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.leftContainer, "field 'leftContainer'", LinearLayout.class);
    target.flightDurationView = Utils.findRequiredViewAsType(source, R.id.flightDurationView, "field 'flightDurationView'", CustomTextView.class);
    // Despite the field's name, the view under this ID must be a RelativeLayout or a subclass for
    // the typed lookup to accept it.
    target.flightDurationImage = Utils.findRequiredViewAsType(source, R.id.flightDurationImage, "field 'flightDurationImage'", RelativeLayout.class);
    target.topInfoText = Utils.findRequiredViewAsType(source, R.id.topInfoText, "field 'topInfoText'", CustomTextView.class);
    target.centerContainer = Utils.findRequiredViewAsType(source, R.id.centerContainer, "field 'centerContainer'", LinearLayout.class);
    target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeView, "field 'arrivalTimeView'", CustomTextView.class);
    target.bottomInfoText = Utils.findRequiredViewAsType(source, R.id.bottomInfoText, "field 'bottomInfoText'", CustomTextView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.rightContainer, "field 'rightContainer'", LinearLayout.class);
    // Checked only against ViewGroup, so any container class with this ID is accepted here, unlike
    // the LinearLayout-typed containers.
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.detailContainer, "field 'detailContainer'", ViewGroup.class);
    target.customTextView2 = Utils.findRequiredViewAsType(source, R.id.customTextView2, "field 'customTextView2'", CustomTextView.class);
    target.bottomLeftContainer = Utils.findRequiredViewAsType(source, R.id.bottomLeftContainer, "field 'bottomLeftContainer'", LinearLayout.class);
    target.arrivalDateView = Utils.findRequiredViewAsType(source, R.id.arrivalDateView, "field 'arrivalDateView'", CustomTextView.class);
    target.bottomRightContainer = Utils.findRequiredViewAsType(source, R.id.bottomRightContainer, "field 'bottomRightContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliceInfoView target = this.target;
    // Guards against a second unbind: the first call sets target to null below, so any repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fifteen fields set in the constructor is cleared here, so a new lookup above
    // needs a matching reset in this list.
    target.departureTimeView = null;
    target.stopoversLabelView = null;
    target.leftContainer = null;
    target.flightDurationView = null;
    target.flightDurationImage = null;
    target.topInfoText = null;
    target.centerContainer = null;
    target.arrivalTimeView = null;
    target.bottomInfoText = null;
    target.rightContainer = null;
    target.detailContainer = null;
    target.customTextView2 = null;
    target.bottomLeftContainer = null;
    target.arrivalDateView = null;
    target.bottomRightContainer = null;
  }
}
