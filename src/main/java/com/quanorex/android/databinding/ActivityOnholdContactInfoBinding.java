/*
 * Binds the activity_onhold_contact_info layout, whose root is a LinearLayout, exposing a title
 * text and two LabelField children as final public fields. inflate builds the tree and passes it
 * to bind. bind looks up the three children in order and constructs the binding only if all exist;
 * otherwise it throws NullPointerException naming the first missing id.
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
import com.quanorex.core.ui.fields.LabelField;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityOnholdContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView contactInfoCategoryTitle;

  @NonNull
  public final LabelField onHoldContactEmail;

  @NonNull
  public final LabelField onHoldContactPhone;

  /**
   * Private; bind calls it only with views it has found, so every field is non-null.
   */
  private ActivityOnholdContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView contactInfoCategoryTitle, @NonNull LabelField onHoldContactEmail,
      @NonNull LabelField onHoldContactPhone) {
    this.rootView = rootView;
    this.contactInfoCategoryTitle = contactInfoCategoryTitle;
    this.onHoldContactEmail = onHoldContactEmail;
    this.onHoldContactPhone = onHoldContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnholdContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnholdContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout's root; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_onhold_contact_info, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnholdContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order here decides the error: with contactInfoCategoryTitle present but both LabelFields
    // missing, id is left at onHoldContactEmail and that name is reported.
    missingId: {
      id = R.id.contactInfoCategoryTitle;
      CustomTextView contactInfoCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoCategoryTitle == null) {
        break missingId;
      }

      id = R.id.onHoldContactEmail;
      LabelField onHoldContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContactEmail == null) {
        break missingId;
      }

      id = R.id.onHoldContactPhone;
      LabelField onHoldContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContactPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after all three lookups
      // succeed.
      return new ActivityOnholdContactInfoBinding((LinearLayout) rootView,
          contactInfoCategoryTitle, onHoldContactEmail, onHoldContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
