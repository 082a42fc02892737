/*
 * Binds the view_user_bookings layout, a LinearLayout root holding a RecyclerView, a loading
 * container and a SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind
 * finds three children by ID and uses the root itself as userBookingsContainer. The views are
 * stored in an instance whose fields never change. The first child that cannot be found stops
 * binding with a NullPointerException carrying its resource name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ViewUserBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookingList;

  /**
   * Not looked up by ID: bind assigns the root view here, so it and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout userBookingsContainer;

  @NonNull
  public final LinearLayout userBookingsLoadingContainer;

  @NonNull
  public final SwipeRefreshLayout userBookingsSwipeRefresh;

  /**
   * Private; bind passes the root both as rootView and as userBookingsContainer.
   */
  private ViewUserBookingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookingList, @NonNull LinearLayout userBookingsContainer,
      @NonNull LinearLayout userBookingsLoadingContainer,
      @NonNull SwipeRefreshLayout userBookingsSwipeRefresh) {
    this.rootView = rootView;
    this.rvBookingList = rvBookingList;
    this.userBookingsContainer = userBookingsContainer;
    this.userBookingsLoadingContainer = userBookingsLoadingContainer;
    this.userBookingsSwipeRefresh = userBookingsSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches via addView below instead of through inflate, so the root is added at most once;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_user_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBookingsBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup; the order is rvBookingList,
    // userBookingsLoadingContainer, userBookingsSwipeRefresh, and the first miss ends the search.
    int id;
    missingId: {
      id = R.id.rvBookingList;
      RecyclerView rvBookingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingList == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id is left unchanged and this step never breaks
      // out; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout userBookingsContainer = (LinearLayout) rootView;

      id = R.id.userBookingsLoadingContainer;
      LinearLayout userBookingsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBookingsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.userBookingsSwipeRefresh;
      SwipeRefreshLayout userBookingsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (userBookingsSwipeRefresh == null) {
        break missingId;
      }

      return new ViewUserBookingsBinding((LinearLayout) rootView, rvBookingList,
          userBookingsContainer, userBookingsLoadingContainer, userBookingsSwipeRefresh);
    }
    // For example, if only userBookingsSwipeRefresh is absent, the first two lookups succeed and
    // the message gives the package:id/entry name of R.id.userBookingsSwipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
