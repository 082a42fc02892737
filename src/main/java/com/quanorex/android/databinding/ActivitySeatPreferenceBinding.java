/*
 * Gives typed access to the R.layout.activity_seat_preference views under a ScrollView root.
 * inflate builds the tree and hands the root to bind. bind requires five views by ID: a
 * LinearLayoutCompat, three RadioButtons and a RadioGroup. It throws NullPointerException naming
 * the first of these that is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivitySeatPreferenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat optionsChairSpecialNeeds;

  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbOption3;

  @NonNull
  public final RadioGroup rgOptionsSpecialDiet;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private ActivitySeatPreferenceBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat optionsChairSpecialNeeds, @NonNull RadioButton rbOption1,
      @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption3,
      @NonNull RadioGroup rgOptionsSpecialDiet) {
    this.rootView = rootView;
    this.optionsChairSpecialNeeds = optionsChairSpecialNeeds;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.rgOptionsSpecialDiet = rgOptionsSpecialDiet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes layout parameters here; it is attached below, and it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_seat_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three RadioButtons are looked up separately from rgOptionsSpecialDiet, so each must
    // carry its own ID in the layout; if any one is missing, binding stops.
    missingId: {
      id = R.id.optionsChairSpecialNeeds;
      LinearLayoutCompat optionsChairSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (optionsChairSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.rbOption1;
      RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton rbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption3 == null) {
        break missingId;
      }

      id = R.id.rgOptionsSpecialDiet;
      RadioGroup rgOptionsSpecialDiet = ViewBindings.findChildViewById(rootView, id);
      if (rgOptionsSpecialDiet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivitySeatPreferenceBinding((ScrollView) rootView, optionsChairSpecialNeeds,
          rbOption1, rbOption2, rbOption3, rgOptionsSpecialDiet);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
