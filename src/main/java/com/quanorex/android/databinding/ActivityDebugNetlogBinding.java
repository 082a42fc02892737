/*
 * Connects the debug network log screen layout to code through two typed fields, a clear button
 * and a list view. inflate builds the LinearLayout-rooted tree and calls bind. bind requires both
 * ids and throws naming the first one it cannot find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityDebugNetlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button debugNetLogButtonClear;

  @NonNull
  public final SimpleCollectionView debugNetLogList;

  private ActivityDebugNetlogBinding(@NonNull LinearLayout rootView,
      @NonNull Button debugNetLogButtonClear, @NonNull SimpleCollectionView debugNetLogList) {
    this.rootView = rootView;
    this.debugNetLogButtonClear = debugNetLogButtonClear;
    this.debugNetLogList = debugNetLogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugNetlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugNetlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent. The manual addView
    // below then honours attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_netlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugNetlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the button is missing, id is still R.id.debugNetLogButtonClear at the break, and the list
    // is never looked up.
    missingId: {
      id = R.id.debugNetLogButtonClear;
      Button debugNetLogButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogButtonClear == null) {
        break missingId;
      }

      id = R.id.debugNetLogList;
      SimpleCollectionView debugNetLogList = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogList == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivityDebugNetlogBinding((LinearLayout) rootView, debugNetLogButtonClear,
          debugNetLogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name, not by the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
