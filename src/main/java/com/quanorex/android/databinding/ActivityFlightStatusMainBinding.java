/*
 * Binds a layout whose root is a LinearLayout to its tab strip and its pager, so callers reach
 * both through final fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each required child by id in a fixed order and builds the
 * binding only when both are found; otherwise it throws, naming the first missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.quanorex.android.R;
import com.quanorex.common.views.NonSwipableViewPager;

public final class ActivityFlightStatusMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout flightStatusMainPagerTabs;

  @NonNull
  public final NonSwipableViewPager flightStatusMainViewPager;

  private ActivityFlightStatusMainBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout flightStatusMainPagerTabs,
      @NonNull NonSwipableViewPager flightStatusMainViewPager) {
    this.rootView = rootView;
    this.flightStatusMainPagerTabs = flightStatusMainPagerTabs;
    this.flightStatusMainViewPager = flightStatusMainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightStatusMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightStatusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs; a parent still lends layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_flight_status_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightStatusMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that failed, so with both views
    // missing only the tab strip's id is reported.
    missingId: {
      id = R.id.flightStatusMainPagerTabs;
      TabLayout flightStatusMainPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusMainPagerTabs == null) {
        break missingId;
      }

      id = R.id.flightStatusMainViewPager;
      NonSwipableViewPager flightStatusMainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusMainViewPager == null) {
        break missingId;
      }

      return new ActivityFlightStatusMainBinding((LinearLayout) rootView, flightStatusMainPagerTabs,
          flightStatusMainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
