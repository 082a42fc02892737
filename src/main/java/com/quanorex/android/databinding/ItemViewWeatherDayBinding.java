/*
 * Binds the item_view_weather_day layout, which shows a date, an icon and a temperature inside a
 * LinearLayout root. inflate creates the view tree under an optional parent and passes the root to
 * bind. bind checks the three children in the order date, icon, temperature and builds the binding
 * only when all three are present, so every public field of a returned binding is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewWeatherDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView weatherDayDate;

  @NonNull
  public final ImageView weatherDayIcon;

  @NonNull
  public final CustomTextView weatherDayTemperature;

  private ItemViewWeatherDayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView weatherDayDate, @NonNull ImageView weatherDayIcon,
      @NonNull CustomTextView weatherDayTemperature) {
    this.rootView = rootView;
    this.weatherDayDate = weatherDayDate;
    this.weatherDayIcon = weatherDayIcon;
    this.weatherDayTemperature = weatherDayTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWeatherDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params from parent without returning
    // parent in place of the root; the optional attachment follows and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_view_weather_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWeatherDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the code after the labeled block can read which
      // lookup failed.
      id = R.id.weatherDayDate;
      CustomTextView weatherDayDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayDate == null) {
        break missingId;
      }

      id = R.id.weatherDayIcon;
      ImageView weatherDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayIcon == null) {
        break missingId;
      }

      id = R.id.weatherDayTemperature;
      CustomTextView weatherDayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayTemperature == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemViewWeatherDayBinding((LinearLayout) rootView, weatherDayDate, weatherDayIcon,
          weatherDayTemperature);
    }
    // Gives e.g. "com.quanorex.android:id/weatherDayIcon" when the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
