/*
 * Binds the view_pax_carousel layout: a RelativeLayout root holding two ImageViews, a TabLayout
 * and a ViewPager. Callers either inflate the layout through the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in the same id checks, so a returned binding
 * always has all four children. A missing child aborts with NullPointerException instead of
 * returning a partial binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorex.android.R;

public final class ViewPaxCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paxCarouselLeft;

  @NonNull
  public final TabLayout paxCarouselPagerIndicator;

  @NonNull
  public final ImageView paxCarouselRight;

  @NonNull
  public final ViewPager paxCarouselViewPager;

  private ViewPaxCarouselBinding(@NonNull RelativeLayout rootView, @NonNull ImageView paxCarouselLeft,
      @NonNull TabLayout paxCarouselPagerIndicator, @NonNull ImageView paxCarouselRight,
      @NonNull ViewPager paxCarouselViewPager) {
    this.rootView = rootView;
    this.paxCarouselLeft = paxCarouselLeft;
    this.paxCarouselPagerIndicator = paxCarouselPagerIndicator;
    this.paxCarouselRight = paxCarouselRight;
    this.paxCarouselViewPager = paxCarouselViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaxCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaxCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pax_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaxCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The four lookups run in field order, and id is reassigned before each one. If
    // paxCarouselRight is the first to come back null, id is R.id.paxCarouselRight, and that
    // resource name ends up in the exception message.
    missingId: {
      id = R.id.paxCarouselLeft;
      ImageView paxCarouselLeft = ViewBindings.findChildViewById(rootView, id);
      if (paxCarouselLeft == null) {
        break missingId;
      }

      id = R.id.paxCarouselPagerIndicator;
      TabLayout paxCarouselPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paxCarouselPagerIndicator == null) {
        break missingId;
      }

      id = R.id.paxCarouselRight;
      ImageView paxCarouselRight = ViewBindings.findChildViewById(rootView, id);
      if (paxCarouselRight == null) {
        break missingId;
      }

      id = R.id.paxCarouselViewPager;
      ViewPager paxCarouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (paxCarouselViewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of any other type passed to bind
      // throws ClassCastException here, after all four lookups have passed.
      return new ViewPaxCarouselBinding((RelativeLayout) rootView, paxCarouselLeft,
          paxCarouselPagerIndicator, paxCarouselRight, paxCarouselViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
