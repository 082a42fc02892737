/*
 * Binds the six views of a layout whose root is a ScrollView, among them a FrameLayout container,
 * an icon, text views and a SimpleCollectionView. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and then call bind. bind resolves the ids
 * in order and throws on the first one missing, so instances exist only with every view present.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the same object bind was called with.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout moreHighlightContainer;

  @NonNull
  public final AppCompatImageView moreHighlightIcon;

  @NonNull
  public final CustomTextView moreHighlightIconNew;

  @NonNull
  public final CustomTextView moreLegal;

  @NonNull
  public final SimpleCollectionView moreList;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ActivityMoreBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout moreHighlightContainer, @NonNull AppCompatImageView moreHighlightIcon,
      @NonNull CustomTextView moreHighlightIconNew, @NonNull CustomTextView moreLegal,
      @NonNull SimpleCollectionView moreList, @NonNull TextView version) {
    this.rootView = rootView;
    this.moreHighlightContainer = moreHighlightContainer;
    this.moreHighlightIcon = moreHighlightIcon;
    this.moreHighlightIconNew = moreHighlightIconNew;
    this.moreLegal = moreLegal;
    this.moreList = moreList;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind gets the root rather than the
    // parent; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers wanting attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.moreHighlightContainer;
      // The variable's type fixes the cast: a view of another class under this id throws
      // ClassCastException rather than yielding null.
      FrameLayout moreHighlightContainer = ViewBindings.findChildViewById(rootView, id);
      // Breaking leaves id set to this view's id; the views after it are not looked up, so only
      // the first gap is reported.
      if (moreHighlightContainer == null) {
        break missingId;
      }

      id = R.id.moreHighlightIcon;
      AppCompatImageView moreHighlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreHighlightIcon == null) {
        break missingId;
      }

      id = R.id.moreHighlightIconNew;
      CustomTextView moreHighlightIconNew = ViewBindings.findChildViewById(rootView, id);
      if (moreHighlightIconNew == null) {
        break missingId;
      }

      id = R.id.moreLegal;
      CustomTextView moreLegal = ViewBindings.findChildViewById(rootView, id);
      if (moreLegal == null) {
        break missingId;
      }

      id = R.id.moreList;
      SimpleCollectionView moreList = ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout root to be one; otherwise this line throws even
      // though every child was found.
      return new ActivityMoreBinding((ScrollView) rootView, moreHighlightContainer,
          moreHighlightIcon, moreHighlightIconNew, moreLegal, moreList, version);
    }
    // Gives the id as package:type/entry, for example "com.quanorex.android:id/version".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a full pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
