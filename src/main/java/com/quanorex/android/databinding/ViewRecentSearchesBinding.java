/*
 * Binds the view_recent_searches layout after inflating it straight into a parent the caller
 * supplies, so that parent becomes the binding's root. bind then finds the Compose host view and
 * the collection view by id. It builds the instance only when both are present, and otherwise
 * throws with the name of the missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ViewRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImpCollectionView recentSearchesCollectionView;

  private ViewRecentSearchesBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull ImpCollectionView recentSearchesCollectionView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.recentSearchesCollectionView = recentSearchesCollectionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout is always inflated into an existing
   * container.
   */
  @NonNull
  public static ViewRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception before the inflater is ever called with a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then runs on parent. As a result
    // getRoot returns the parent, and the lookups search all of its descendants.
    inflater.inflate(R.layout.view_recent_searches, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecentSearchesBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.recentSearchesCollectionView;
      ImpCollectionView recentSearchesCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesCollectionView == null) {
        break missingId;
      }

      return new ViewRecentSearchesBinding(rootView, composeView, recentSearchesCollectionView);
    }
    // id still holds the lookup that failed: compose_view if the first lookup failed, otherwise
    // recentSearchesCollectionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
