/*
 * Binds the activity_notificacion_settings layout, whose root is a ScrollView, and exposes a
 * single switch view. inflate inflates the layout and passes its root to bind, which returns an
 * instance only if the switch with id marketingPermissionsPush is found and otherwise throws a
 * NullPointerException naming that id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomSwitchView;

public final class ActivityNotificacionSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomSwitchView marketingPermissionsPush;

  private ActivityNotificacionSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CustomSwitchView marketingPermissionsPush) {
    this.rootView = rootView;
    this.marketingPermissionsPush = marketingPermissionsPush;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificacionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificacionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs; addView
    // attaches it afterward.
    View root = inflater.inflate(R.layout.activity_notificacion_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificacionSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure here names this id.
      id = R.id.marketingPermissionsPush;
      CustomSwitchView marketingPermissionsPush = ViewBindings.findChildViewById(rootView, id);
      if (marketingPermissionsPush == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, else ClassCastException.
      return new ActivityNotificacionSettingsBinding((ScrollView) rootView,
          marketingPermissionsPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
