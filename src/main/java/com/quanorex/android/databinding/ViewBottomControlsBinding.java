/*
 * Exposes three button groups of the view_bottom_controls layout, plus two divider views, all
 * under a LinearLayout root. Each button group is a LinearLayout holding an ImageView icon and a
 * CustomTextView label. Callers either inflate the layout or pass an existing tree to bind, which
 * resolves all eleven children by id before the private constructor stores them as final
 * references. A missing child stops binding with a NullPointerException naming the first absent id
 * in lookup order, so a partly matching tree yields no binding at all.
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

public final class ViewBottomControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the first button; its icon and text are found by their own ids, so they are
   * reached through the fields below rather than through this one.
   */
  @NonNull
  public final LinearLayout bottomControlsButton1;

  @NonNull
  public final ImageView bottomControlsButton1Icon;

  @NonNull
  public final CustomTextView bottomControlsButton1Text;

  @NonNull
  public final LinearLayout bottomControlsButton2;

  @NonNull
  public final ImageView bottomControlsButton2Icon;

  @NonNull
  public final CustomTextView bottomControlsButton2Text;

  @NonNull
  public final LinearLayout bottomControlsButton3;

  @NonNull
  public final ImageView bottomControlsButton3Icon;

  @NonNull
  public final CustomTextView bottomControlsButton3Text;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomControlsDivider1;

  @NonNull
  public final View bottomControlsDivider2;

  private ViewBottomControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomControlsButton1, @NonNull ImageView bottomControlsButton1Icon,
      @NonNull CustomTextView bottomControlsButton1Text,
      @NonNull LinearLayout bottomControlsButton2, @NonNull ImageView bottomControlsButton2Icon,
      @NonNull CustomTextView bottomControlsButton2Text,
      @NonNull LinearLayout bottomControlsButton3, @NonNull ImageView bottomControlsButton3Icon,
      @NonNull CustomTextView bottomControlsButton3Text, @NonNull View bottomControlsDivider1,
      @NonNull View bottomControlsDivider2) {
    this.rootView = rootView;
    this.bottomControlsButton1 = bottomControlsButton1;
    this.bottomControlsButton1Icon = bottomControlsButton1Icon;
    this.bottomControlsButton1Text = bottomControlsButton1Text;
    this.bottomControlsButton2 = bottomControlsButton2;
    this.bottomControlsButton2Icon = bottomControlsButton2Icon;
    this.bottomControlsButton2Text = bottomControlsButton2Text;
    this.bottomControlsButton3 = bottomControlsButton3;
    this.bottomControlsButton3Icon = bottomControlsButton3Icon;
    this.bottomControlsButton3Text = bottomControlsButton3Text;
    this.bottomControlsDivider1 = bottomControlsDivider1;
    this.bottomControlsDivider2 = bottomControlsDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent while inflate
    // returns the root itself; attaching with addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run through buttons 1 to 3, taking each container, then icon, then text, and then
    // the two dividers; a break from any of them jumps past the return with id naming that view.
    missingId: {
      id = R.id.bottomControlsButton1;
      // findChildViewById searches rootView's descendants and its result is typed by the
      // assignment, so a view with this id but of another class throws ClassCastException rather
      // than being reported missing.
      LinearLayout bottomControlsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton1 == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton1Icon;
      ImageView bottomControlsButton1Icon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton1Icon == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton1Text;
      CustomTextView bottomControlsButton1Text = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton1Text == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton2;
      LinearLayout bottomControlsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton2 == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton2Icon;
      ImageView bottomControlsButton2Icon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton2Icon == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton2Text;
      CustomTextView bottomControlsButton2Text = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton2Text == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton3;
      LinearLayout bottomControlsButton3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton3 == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton3Icon;
      ImageView bottomControlsButton3Icon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton3Icon == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton3Text;
      CustomTextView bottomControlsButton3Text = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton3Text == null) {
        break missingId;
      }

      id = R.id.bottomControlsDivider1;
      View bottomControlsDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsDivider1 == null) {
        break missingId;
      }

      id = R.id.bottomControlsDivider2;
      View bottomControlsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsDivider2 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the other eleven references were already checked
      // non-null above.
      return new ViewBottomControlsBinding((LinearLayout) rootView, bottomControlsButton1,
          bottomControlsButton1Icon, bottomControlsButton1Text, bottomControlsButton2,
          bottomControlsButton2Icon, bottomControlsButton2Text, bottomControlsButton3,
          bottomControlsButton3Icon, bottomControlsButton3Text, bottomControlsDivider1,
          bottomControlsDivider2);
    }
    // Example: a tree with every view except bottomControlsButton2Icon breaks at that lookup, so
    // the message carries its resource name from getResourceName in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
