/*
 * Binds the baggage stepper item layout: an icon, two info texts, a know-more text and a
 * StepperView, with the root LinearLayout also exposed as the add-extra container. inflate loads
 * the layout and hands the root to bind. bind casts the root first, then looks up the five
 * children by id in a fixed order. It builds the holder only when every child is found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.StepperView;

public final class ItemViewBaggageStepperViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind stores the root here, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout baggageAddExtraContainer;

  @NonNull
  public final ImageView elementIcon;

  @NonNull
  public final TextView elementInfo;

  @NonNull
  public final TextView elementInfo2;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final StepperView stepperView;

  /**
   * Private; bind calls it only after all five lookups succeed, so none of the NonNull fields can
   * be null on a built instance.
   */
  private ItemViewBaggageStepperViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baggageAddExtraContainer, @NonNull ImageView elementIcon,
      @NonNull TextView elementInfo, @NonNull TextView elementInfo2, @NonNull TextView knowMore,
      @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.baggageAddExtraContainer = baggageAddExtraContainer;
    this.elementIcon = elementIcon;
    this.elementInfo = elementInfo;
    this.elementInfo2 = elementInfo2;
    this.knowMore = knowMore;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBaggageStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBaggageStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; the parent, when given, only shapes
    // layout parameters.
    View root = inflater.inflate(R.layout.item_view_baggage_stepper_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBaggageStepperViewBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type fails with ClassCastException before any
    // child is checked.
    LinearLayout baggageAddExtraContainer = (LinearLayout) rootView;

    int id;
    // id is updated before each lookup, so a break leaves it holding the id that returned null.
    missingId: {
      id = R.id.elementIcon;
      ImageView elementIcon = ViewBindings.findChildViewById(rootView, id);
      if (elementIcon == null) {
        break missingId;
      }

      id = R.id.elementInfo;
      TextView elementInfo = ViewBindings.findChildViewById(rootView, id);
      if (elementInfo == null) {
        break missingId;
      }

      id = R.id.elementInfo2;
      TextView elementInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (elementInfo2 == null) {
        break missingId;
      }

      id = R.id.knowMore;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // Reached only after elementIcon, elementInfo, elementInfo2, knowMore and stepperView were
      // all found.
      return new ItemViewBaggageStepperViewBinding((LinearLayout) rootView,
          baggageAddExtraContainer, elementIcon, elementInfo, elementInfo2, knowMore, stepperView);
    }
    // For example, if knowMore is absent, the first three lookups pass, the fourth breaks out, and
    // stepperView is never checked; the message carries knowMore's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
