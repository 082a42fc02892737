/*
 * Binds the alert_dialog_big layout, a RelativeLayout root containing a title, message text,
 * message list, info icon, a single positive button and a nested ScrollView. The inflate overloads
 * create the tree and always finish in bind. bind checks the six ids one after another and builds
 * the binding only when all are present. Because of that, callers can use every field without a
 * null check.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class AlertDialogBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView alertMessage;

  @NonNull
  public final SimpleCollectionView alertMessageList;

  @NonNull
  public final CustomTextView alertTitle;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final CustomTextView positiveButton;

  @NonNull
  public final ScrollView scrollView;

  private AlertDialogBigBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView alertMessage, @NonNull SimpleCollectionView alertMessageList,
      @NonNull CustomTextView alertTitle, @NonNull ImageView infoIcon,
      @NonNull CustomTextView positiveButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertMessageList = alertMessageList;
    this.alertTitle = alertTitle;
    this.infoIcon = infoIcon;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the dialog content gets default layout params until it
    // is placed in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attach false keeps the returned view as
    // the layout's own root.
    View root = inflater.inflate(R.layout.alert_dialog_big, parent, false);
    if (attachToParent) {
      // Attaching after inflation means a caller passing true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so after a break it identifies the missing view;
    // for example, a missing alertTitle stops the checks before infoIcon is looked up.
    missingId: {
      id = R.id.alertMessage;
      CustomTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertMessageList;
      SimpleCollectionView alertMessageList = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageList == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      CustomTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      CustomTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup searches below rootView, so this finds the ScrollView nested in the layout and
      // never matches the RelativeLayout root itself.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only the root is cast here; the child views were already typed by the generic lookups
      // above.
      return new AlertDialogBigBinding((RelativeLayout) rootView, alertMessage, alertMessageList,
          alertTitle, infoIcon, positiveButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.quanorex.android:id/scrollView, so
    // it is clear which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
