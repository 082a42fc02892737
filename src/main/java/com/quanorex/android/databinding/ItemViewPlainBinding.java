/*
 * Binds the item_view_plain layout: a RecyclerView, four CustomTextViews, an ImageView, two plain
 * Views and a LinearLayout container, all reached from a LinearLayout root. Both inflate overloads
 * inflate the layout and call bind, which finds each child in a fixed order and builds the object
 * only after every lookup succeeds. The container field is not found by search; it is the root
 * itself, so plainItemContainer and getRoot return the same instance. A missing child makes bind
 * throw a NullPointerException naming that id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPlainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView, so a caller must set its adapter and layout manager; the binding only exposes
   * it.
   */
  @NonNull
  public final RecyclerView bulletsList;

  @NonNull
  public final CustomTextView datePlain;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView iconPlain;

  @NonNull
  public final CustomTextView percentPlain;

  /**
   * Holds the same object as rootView, since bind assigns the root to it instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout plainItemContainer;

  @NonNull
  public final CustomTextView textButtonPlain;

  @NonNull
  public final CustomTextView titlePlain;

  /**
   * Private; bind supplies every argument, passing the root twice, once as rootView and once as
   * plainItemContainer.
   */
  private ItemViewPlainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bulletsList, @NonNull CustomTextView datePlain,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView iconPlain,
      @NonNull CustomTextView percentPlain, @NonNull LinearLayout plainItemContainer,
      @NonNull CustomTextView textButtonPlain, @NonNull CustomTextView titlePlain) {
    this.rootView = rootView;
    this.bulletsList = bulletsList;
    this.datePlain = datePlain;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.iconPlain = iconPlain;
    this.percentPlain = percentPlain;
    this.plainItemContainer = plainItemContainer;
    this.textButtonPlain = textButtonPlain;
    this.titlePlain = titlePlain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the root is added to it below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Eight children are searched in this order; the container is skipped because it is the root,
    // so it can never cause the missing-view error.
    missingId: {
      id = R.id.bulletsList;
      RecyclerView bulletsList = ViewBindings.findChildViewById(rootView, id);
      if (bulletsList == null) {
        break missingId;
      }

      id = R.id.datePlain;
      CustomTextView datePlain = ViewBindings.findChildViewById(rootView, id);
      if (datePlain == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iconPlain;
      ImageView iconPlain = ViewBindings.findChildViewById(rootView, id);
      if (iconPlain == null) {
        break missingId;
      }

      id = R.id.percentPlain;
      CustomTextView percentPlain = ViewBindings.findChildViewById(rootView, id);
      if (percentPlain == null) {
        break missingId;
      }

      // The root is cast here, before textButtonPlain and titlePlain are checked, so a
      // non-LinearLayout root throws ClassCastException even when later children are missing.
      LinearLayout plainItemContainer = (LinearLayout) rootView;

      id = R.id.textButtonPlain;
      CustomTextView textButtonPlain = ViewBindings.findChildViewById(rootView, id);
      if (textButtonPlain == null) {
        break missingId;
      }

      id = R.id.titlePlain;
      CustomTextView titlePlain = ViewBindings.findChildViewById(rootView, id);
      if (titlePlain == null) {
        break missingId;
      }

      return new ItemViewPlainBinding((LinearLayout) rootView, bulletsList, datePlain, divider1,
          divider2, iconPlain, percentPlain, plainItemContainer, textButtonPlain, titlePlain);
    }
    // If every child through percentPlain exists but textButtonPlain does not, id is
    // R.id.textButtonPlain and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
