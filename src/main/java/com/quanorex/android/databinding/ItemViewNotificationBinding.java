/*
 * Binds the item_view_notification layout, whose root is a RelativeLayout rather than a
 * LinearLayout, to six typed child views for a notification's title, date, content and a
 * right-side area. inflate creates the view tree detached, attaches it when asked, and passes the
 * root to bind. bind resolves each child by id in order, and the first missing one aborts with a
 * NullPointerException naming it.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemViewNotificationBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView rightMenu1;

  /**
   * Private, so only bind constructs it; four TextView parameters sit next to each other, so
   * argument order must match the field names exactly.
   */
  private ItemViewNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notificationContainer, @NonNull TextView notificationContent,
      @NonNull TextView notificationDate, @NonNull TextView notificationTitle,
      @NonNull LinearLayout rightContainer, @NonNull TextView rightMenu1) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.notificationContent = notificationContent;
    this.notificationDate = notificationDate;
    this.notificationTitle = notificationTitle;
    this.rightContainer = rightContainer;
    this.rightMenu1 = rightMenu1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated RelativeLayout itself rather
    // than parent, which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.item_view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups stop at the first null; if notificationDate is missing, notificationTitle,
      // rightContainer and rightMenu1 are not searched and the message names notificationDate.
      id = R.id.notificationContainer;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationContent;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightMenu1;
      TextView rightMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu1 == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root; the same children under another root type would
      // throw ClassCastException here.
      return new ItemViewNotificationBinding((RelativeLayout) rootView, notificationContainer,
          notificationContent, notificationDate, notificationTitle, rightContainer, rightMenu1);
    }
    // The id from the failed step is turned into its full resource name so the error identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
