/*
 * Wraps the inflated document-management layout, a ScrollView root holding a bottom controls bar,
 * a collection view and an empty-state LinearLayout, and gives typed fields for those three views.
 * Both inflate overloads end in bind. bind finds each child by id before the private constructor
 * runs, so any instance holds all three views.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityManageUserDocumentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BottomControlsView documentsBottomControls;

  @NonNull
  public final SimpleCollectionView documentsCollection;

  @NonNull
  public final LinearLayout emptyMessage;

  private ActivityManageUserDocumentsBinding(@NonNull ScrollView rootView,
      @NonNull BottomControlsView documentsBottomControls,
      @NonNull SimpleCollectionView documentsCollection, @NonNull LinearLayout emptyMessage) {
    this.rootView = rootView;
    this.documentsBottomControls = documentsBottomControls;
    this.documentsCollection = documentsCollection;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageUserDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageUserDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_user_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageUserDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the first view not found. For
    // example, with documentsBottomControls present but documentsCollection absent, the message
    // names documentsCollection and emptyMessage is never searched.
    missingId: {
      id = R.id.documentsBottomControls;
      BottomControlsView documentsBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (documentsBottomControls == null) {
        break missingId;
      }

      id = R.id.documentsCollection;
      SimpleCollectionView documentsCollection = ViewBindings.findChildViewById(rootView, id);
      if (documentsCollection == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new ActivityManageUserDocumentsBinding((ScrollView) rootView, documentsBottomControls,
          documentsCollection, emptyMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
