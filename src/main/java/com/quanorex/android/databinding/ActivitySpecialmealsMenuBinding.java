/*
 * Binds the special meals menu layout, a ScrollView root holding one RecyclerView, to typed
 * references. Both inflate overloads pass the inflated root to bind, which throws naming the ID if
 * the list is missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivitySpecialmealsMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView optionsList;

  /**
   * Private, so instances come only from bind, once the list has been found.
   */
  private ActivitySpecialmealsMenuBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialmealsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialmealsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_specialmeals_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialmealsMenuBinding bind(@NonNull View rootView) {
    // The lookup records its ID first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, or it throws ClassCastException.
      return new ActivitySpecialmealsMenuBinding((ScrollView) rootView, optionsList);
    }
    // Reached only when the single lookup fails, so id always holds R.id.optionsList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
