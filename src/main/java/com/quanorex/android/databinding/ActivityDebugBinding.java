/*
 * Binds the debug layout, a ScrollView root holding one ComposeView, so that the Compose content
 * host can be reached as a typed field. inflate builds the tree and bind checks the single id
 * before constructing the binding, throwing if it is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ComposeView composeDebugScreen;

  private ActivityDebugBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView composeDebugScreen) {
    this.rootView = rootView;
    this.composeDebugScreen = composeDebugScreen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the ScrollView root and not the parent;
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, the only id this block can leave behind is R.id.composeDebugScreen.
    missingId: {
      id = R.id.composeDebugScreen;
      ComposeView composeDebugScreen = ViewBindings.findChildViewById(rootView, id);
      if (composeDebugScreen == null) {
        break missingId;
      }

      return new ActivityDebugBinding((ScrollView) rootView, composeDebugScreen);
    }
    // Resolves that id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
