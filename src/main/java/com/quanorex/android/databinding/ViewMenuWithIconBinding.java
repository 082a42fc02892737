/*
 * Binds the view_menu_with_icon layout to typed fields. inflate builds the tree and passes its
 * root to bind, which uses the root as mainContainer and looks up a ComposeView, an ImageView and
 * a text view by id. Either all fields are set or bind throws a NullPointerException naming the
 * first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewMenuWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ComposeView menuNewLabel;

  @NonNull
  public final ImageView menuWithIconImage;

  @NonNull
  public final CustomTextView menuWithIconLabel;

  private ViewMenuWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull ComposeView menuNewLabel,
      @NonNull ImageView menuWithIconImage, @NonNull CustomTextView menuWithIconLabel) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.menuNewLabel = menuNewLabel;
    this.menuWithIconImage = menuWithIconImage;
    this.menuWithIconLabel = menuWithIconLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params even when not attached.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_menu_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuWithIconBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException first.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.menuNewLabel;
      ComposeView menuNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuNewLabel == null) {
        break missingId;
      }

      id = R.id.menuWithIconImage;
      ImageView menuWithIconImage = ViewBindings.findChildViewById(rootView, id);
      if (menuWithIconImage == null) {
        break missingId;
      }

      id = R.id.menuWithIconLabel;
      CustomTextView menuWithIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuWithIconLabel == null) {
        break missingId;
      }

      return new ViewMenuWithIconBinding((LinearLayout) rootView, mainContainer, menuNewLabel,
          menuWithIconImage, menuWithIconLabel);
    }
    // For example, with menuNewLabel found and menuWithIconImage missing, id is
    // R.id.menuWithIconImage and the message names that resource; menuWithIconLabel is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
