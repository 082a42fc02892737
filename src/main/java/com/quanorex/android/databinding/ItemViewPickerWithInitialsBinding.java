/*
 * Binds the item_view_picker_with_initials layout: an ImageView and two CustomTextViews, one under
 * the id initialsTextVIew, all under a LinearLayout root. The inflate overloads create the layout
 * and then call bind, and bind finds each child in turn before building an instance whose fields
 * are all non-null. A layout without one of the three ids makes bind throw a NullPointerException
 * carrying that id's resource name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPickerWithInitialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * The field and its id both use the spelling initialsTextVIew, so a layout that renames the id
   * to another spelling makes bind throw.
   */
  @NonNull
  public final CustomTextView initialsTextVIew;

  @NonNull
  public final CustomTextView textView;

  /**
   * Only bind calls this, with views it has already confirmed exist.
   */
  private ItemViewPickerWithInitialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull CustomTextView initialsTextVIew,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.initialsTextVIew = initialsTextVIew;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickerWithInitialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerWithInitialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only on request, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_picker_with_initials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerWithInitialsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The search stops at the first absent child; later ids are not checked in that case.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.initialsTextVIew;
      CustomTextView initialsTextVIew = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextVIew == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast fails for any other type.
      return new ItemViewPickerWithInitialsBinding((LinearLayout) rootView, iconView,
          initialsTextVIew, textView);
    }
    // With iconView present but initialsTextVIew absent, id is R.id.initialsTextVIew and the
    // message ends in id/initialsTextVIew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
