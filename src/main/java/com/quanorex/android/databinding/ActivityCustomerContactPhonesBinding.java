/*
 * Binds the contact phones layout to typed references for its ten child views: a call button, a
 * container and three text views for each of an alternate phone and a main phone. Either inflate
 * overload turns the layout resource into a view tree and passes it to bind. bind looks up every
 * id in a fixed order and builds the object through the private constructor, so each field is set
 * once and none is null. A missing id stops the lookup and throws instead of returning a partial
 * binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityCustomerContactPhonesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton customerContactPhonesAltPhoneCallButton;

  @NonNull
  public final LinearLayout customerContactPhonesAltPhoneContainer;

  @NonNull
  public final CustomTextView customerContactPhonesAltPhoneInfo;

  @NonNull
  public final CustomTextView customerContactPhonesAltPhoneNumber;

  @NonNull
  public final CustomTextView customerContactPhonesAltPhoneSchedule;

  @NonNull
  public final ImageButton customerContactPhonesMainPhoneCallButton;

  @NonNull
  public final LinearLayout customerContactPhonesMainPhoneContainer;

  @NonNull
  public final CustomTextView customerContactPhonesMainPhoneInfo;

  @NonNull
  public final CustomTextView customerContactPhonesMainPhoneNumber;

  @NonNull
  public final CustomTextView customerContactPhonesMainPhoneSchedule;

  /**
   * Private, so bind is the only way to get an instance. It receives views that were already
   * checked as non-null and only stores them.
   */
  private ActivityCustomerContactPhonesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton customerContactPhonesAltPhoneCallButton,
      @NonNull LinearLayout customerContactPhonesAltPhoneContainer,
      @NonNull CustomTextView customerContactPhonesAltPhoneInfo,
      @NonNull CustomTextView customerContactPhonesAltPhoneNumber,
      @NonNull CustomTextView customerContactPhonesAltPhoneSchedule,
      @NonNull ImageButton customerContactPhonesMainPhoneCallButton,
      @NonNull LinearLayout customerContactPhonesMainPhoneContainer,
      @NonNull CustomTextView customerContactPhonesMainPhoneInfo,
      @NonNull CustomTextView customerContactPhonesMainPhoneNumber,
      @NonNull CustomTextView customerContactPhonesMainPhoneSchedule) {
    this.rootView = rootView;
    this.customerContactPhonesAltPhoneCallButton = customerContactPhonesAltPhoneCallButton;
    this.customerContactPhonesAltPhoneContainer = customerContactPhonesAltPhoneContainer;
    this.customerContactPhonesAltPhoneInfo = customerContactPhonesAltPhoneInfo;
    this.customerContactPhonesAltPhoneNumber = customerContactPhonesAltPhoneNumber;
    this.customerContactPhonesAltPhoneSchedule = customerContactPhonesAltPhoneSchedule;
    this.customerContactPhonesMainPhoneCallButton = customerContactPhonesMainPhoneCallButton;
    this.customerContactPhonesMainPhoneContainer = customerContactPhonesMainPhoneContainer;
    this.customerContactPhonesMainPhoneInfo = customerContactPhonesMainPhoneInfo;
    this.customerContactPhonesMainPhoneNumber = customerContactPhonesMainPhoneNumber;
    this.customerContactPhonesMainPhoneSchedule = customerContactPhonesMainPhoneSchedule;
  }

  /**
   * Returns the same view that bind was given, so the binding and the screen share one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCustomerContactPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerContactPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so LayoutInflater can build layout params
    // for the root. Attaching is done separately below, so bind always receives the layout's own
    // root and never the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_customer_contact_phones, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten views under rootView with ViewBindings.findChildViewById, the alternate phone
   * views first and the main phone views after, and returns a binding only when all of them are
   * found.
   */
  @NonNull
  public static ActivityCustomerContactPhonesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so id always names the view being checked when
      // the break happens. For example, if the call button is found but the alternate container is
      // not, id holds R.id.customerContactPhonesAltPhoneContainer and the last eight views are
      // never searched.
      id = R.id.customerContactPhonesAltPhoneCallButton;
      ImageButton customerContactPhonesAltPhoneCallButton = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesAltPhoneCallButton == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesAltPhoneContainer;
      LinearLayout customerContactPhonesAltPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesAltPhoneContainer == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesAltPhoneInfo;
      CustomTextView customerContactPhonesAltPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesAltPhoneInfo == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesAltPhoneNumber;
      CustomTextView customerContactPhonesAltPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesAltPhoneNumber == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesAltPhoneSchedule;
      CustomTextView customerContactPhonesAltPhoneSchedule = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesAltPhoneSchedule == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesMainPhoneCallButton;
      ImageButton customerContactPhonesMainPhoneCallButton = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesMainPhoneCallButton == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesMainPhoneContainer;
      LinearLayout customerContactPhonesMainPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesMainPhoneContainer == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesMainPhoneInfo;
      CustomTextView customerContactPhonesMainPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesMainPhoneInfo == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesMainPhoneNumber;
      CustomTextView customerContactPhonesMainPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesMainPhoneNumber == null) {
        break missingId;
      }

      id = R.id.customerContactPhonesMainPhoneSchedule;
      CustomTextView customerContactPhonesMainPhoneSchedule = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhonesMainPhoneSchedule == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityCustomerContactPhonesBinding((LinearLayout) rootView,
          customerContactPhonesAltPhoneCallButton, customerContactPhonesAltPhoneContainer,
          customerContactPhonesAltPhoneInfo, customerContactPhonesAltPhoneNumber,
          customerContactPhonesAltPhoneSchedule, customerContactPhonesMainPhoneCallButton,
          customerContactPhonesMainPhoneContainer, customerContactPhonesMainPhoneInfo,
          customerContactPhonesMainPhoneNumber, customerContactPhonesMainPhoneSchedule);
    }
    // getResourceName turns the int id into its "package:type/entry" name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all, only this exception naming the first id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
