/*
 * Binds the splash layout, giving typed access to two ComposeView dialog hosts, the logo and text
 * images, and the root FrameLayout, which is also exposed as splashContainer. inflate builds the
 * tree from R.layout.splash and passes it to bind. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. A binding is built only
 * after all four lookups succeed.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class SplashBinding implements ViewBinding {
  /**
   * Same instance as splashContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView forceUpdateDialog;

  @NonNull
  public final ComposeView rootDialog;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ImageView splashText;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull ComposeView forceUpdateDialog,
      @NonNull ComposeView rootDialog, @NonNull FrameLayout splashContainer,
      @NonNull ImageView splashLogo, @NonNull ImageView splashText) {
    this.rootView = rootView;
    this.forceUpdateDialog = forceUpdateDialog;
    this.rootDialog = rootDialog;
    this.splashContainer = splashContainer;
    this.splashLogo = splashLogo;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent but not attached here; addView below attaches it only
    // when asked, and bind receives the new root either way.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // Lookups run in field order: forceUpdateDialog, rootDialog, splashLogo, splashText. The
      // first miss decides which id is reported.
      id = R.id.forceUpdateDialog;
      ComposeView forceUpdateDialog = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateDialog == null) {
        break missingId;
      }

      id = R.id.rootDialog;
      ComposeView rootDialog = ViewBindings.findChildViewById(rootView, id);
      if (rootDialog == null) {
        break missingId;
      }

      // The container is the root itself and needs no lookup, so id is left untouched here. A root
      // that is not a FrameLayout throws ClassCastException at this point, after both dialogs have
      // been found.
      FrameLayout splashContainer = (FrameLayout) rootView;

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashText;
      ImageView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      return new SplashBinding((FrameLayout) rootView, forceUpdateDialog, rootDialog,
          splashContainer, splashLogo, splashText);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // logo yields a message ending in id/splashLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
