/*
 * Binds the second slice-info layout, whose root is a LinearLayout holding thirteen required child
 * views, one of them a SliceLineView. Either inflate method builds R.layout.view_slice_info_v2 and
 * passes the root to bind, or a caller passes an existing root to bind directly. bind looks up
 * each child by ID in field-name order and throws a NullPointerException naming the first ID not
 * found. Only if all thirteen are present does it call the private constructor, so a returned
 * binding never holds a null view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.SliceLineView;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Immutable holder: the root plus one final field per child, filled once by bind through the
 * private constructor.
 */
public final class ViewSliceInfoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalAirportCodeView;

  @NonNull
  public final CustomTextView arrivalDateView;

  @NonNull
  public final CustomTextView arrivalTimeView;

  @NonNull
  public final CustomTextView bottomInfoText;

  @NonNull
  public final CustomTextView centerBottomTextView;

  @NonNull
  public final CustomTextView centerTopTextView;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView departureAirportCodeView;

  @NonNull
  public final CustomTextView departureTimeView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Typed as SliceLineView, so the view found under this ID must be of that class or a subclass,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final SliceLineView sliceLineView;

  /**
   * Only bind calls this constructor, after checking every view, so it copies the references into
   * the fields without further checks.
   */
  private ViewSliceInfoV2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalAirportCodeView, @NonNull CustomTextView arrivalDateView,
      @NonNull CustomTextView arrivalTimeView, @NonNull CustomTextView bottomInfoText,
      @NonNull CustomTextView centerBottomTextView, @NonNull CustomTextView centerTopTextView,
      @NonNull CustomTextView customTextView2, @NonNull CustomTextView departureAirportCodeView,
      @NonNull CustomTextView departureTimeView, @NonNull LinearLayout detailContainer,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull SliceLineView sliceLineView) {
    this.rootView = rootView;
    this.arrivalAirportCodeView = arrivalAirportCodeView;
    this.arrivalDateView = arrivalDateView;
    this.arrivalTimeView = arrivalTimeView;
    this.bottomInfoText = bottomInfoText;
    this.centerBottomTextView = centerBottomTextView;
    this.centerTopTextView = centerTopTextView;
    this.customTextView2 = customTextView2;
    this.departureAirportCodeView = departureAirportCodeView;
    this.departureTimeView = departureTimeView;
    this.detailContainer = detailContainer;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.sliceLineView = sliceLineView;
  }

  /**
   * Returns the root bind received, which is the view to add to a hierarchy when inflate did not
   * attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root's layout_ attributes are
   * then not applied until the caller adds it to a parent with its own params.
   */
  @NonNull
  public static ViewSliceInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliceInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only supplies layout params here,
    // and when attachToParent is true the next step calls addView on it, so it must not be null in
    // that case.
    View root = inflater.inflate(R.layout.view_slice_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a bind failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewSliceInfoV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id set to the ID being searched. For example,
    // if centerTopTextView is missing, the five earlier lookups succeed, and the error names
    // centerTopTextView even if later views are missing too.
    missingId: {
      id = R.id.arrivalAirportCodeView;
      // The search covers the root's descendants but not the root itself. A match of the wrong
      // class throws a ClassCastException at this assignment.
      CustomTextView arrivalAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeView == null) {
        break missingId;
      }

      id = R.id.arrivalDateView;
      CustomTextView arrivalDateView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateView == null) {
        break missingId;
      }

      id = R.id.arrivalTimeView;
      CustomTextView arrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeView == null) {
        break missingId;
      }

      id = R.id.bottomInfoText;
      CustomTextView bottomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoText == null) {
        break missingId;
      }

      id = R.id.centerBottomTextView;
      CustomTextView centerBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerBottomTextView == null) {
        break missingId;
      }

      id = R.id.centerTopTextView;
      CustomTextView centerTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTopTextView == null) {
        break missingId;
      }

      id = R.id.customTextView2;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.departureAirportCodeView;
      CustomTextView departureAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCodeView == null) {
        break missingId;
      }

      id = R.id.departureTimeView;
      CustomTextView departureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeView == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.sliceLineView;
      SliceLineView sliceLineView = ViewBindings.findChildViewById(rootView, id);
      if (sliceLineView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root must itself be a
      // LinearLayout for this cast to succeed.
      return new ViewSliceInfoV2Binding((LinearLayout) rootView, arrivalAirportCodeView,
          arrivalDateView, arrivalTimeView, bottomInfoText, centerBottomTextView,
          centerTopTextView, customTextView2, departureAirportCodeView, departureTimeView,
          detailContainer, leftContainer, rightContainer, sliceLineView);
    }
    // Reachable only through a break, so id is the ID of the missing view. It is turned into its
    // resource name so the exception message shows the view's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
