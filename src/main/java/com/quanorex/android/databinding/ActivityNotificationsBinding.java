/*
 * Binds the activity_notifications layout, a ScrollView root exposing the notification list and
 * the pieces of its empty state: a container, an image and a title. inflate inflates the layout,
 * optionally adds it to a parent and hands the root to bind. bind looks up the four child ids in
 * order and builds an instance only when all are present; the first missing one produces a
 * NullPointerException naming it. The binding only holds references and does not decide which of
 * these views is shown.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clEmptyNotifications;

  @NonNull
  public final ImageView ivEmptyPush;

  @NonNull
  public final ImpCollectionView notificationList;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Only bind calls this, once every view passed its null check.
   */
  private ActivityNotificationsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clEmptyNotifications, @NonNull ImageView ivEmptyPush,
      @NonNull ImpCollectionView notificationList, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.clEmptyNotifications = clEmptyNotifications;
    this.ivEmptyPush = ivEmptyPush;
    this.notificationList = notificationList;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view, which bind needs; attaching is then
    // done by addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id naming the missing view; if only
    // notificationList is absent, the first two lookups succeed and the message names
    // notificationList.
    missingId: {
      id = R.id.clEmptyNotifications;
      ConstraintLayout clEmptyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyNotifications == null) {
        break missingId;
      }

      id = R.id.ivEmptyPush;
      ImageView ivEmptyPush = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPush == null) {
        break missingId;
      }

      id = R.id.notificationList;
      ImpCollectionView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView, else ClassCastException.
      return new ActivityNotificationsBinding((ScrollView) rootView, clEmptyNotifications,
          ivEmptyPush, notificationList, tvEmptyTitle);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
