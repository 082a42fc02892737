/*
 * Binds the nine required views of the item_view_picker_for_airport layout, two nested
 * LinearLayouts, two ImageViews and four CustomTextViews besides the airport layout, to final
 * fields under a LinearLayout root. Both inflate overloads inflate item_view_picker_for_airport
 * and then hand the root to bind, which searches for each child in a fixed order and builds the
 * object only once all nine are found. As a result a caller never sees a partly bound instance:
 * either every field is non-null or bind throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemViewPickerForAirportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airport;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CustomTextView itemViewPickerForAirportCode;

  @NonNull
  public final CustomTextView itemViewPickerForAirportLabel;

  @NonNull
  public final LinearLayout pickerForAirportContainerGeolocationLoading;

  @NonNull
  public final LinearLayout pickerForAirportContainerGeolocationLocate;

  @NonNull
  public final ImageView selectableIcon;

  @NonNull
  public final CustomTextView tvSubtitle;

  /**
   * Field names are camel case, but tvSubtitle and tvTitle come from the ids tv_subtitle and
   * tv_title, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Reachable only from bind, which fills all nine arguments with views it has already checked.
   */
  private ItemViewPickerForAirportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airport, @NonNull ImageView iconView,
      @NonNull CustomTextView itemViewPickerForAirportCode,
      @NonNull CustomTextView itemViewPickerForAirportLabel,
      @NonNull LinearLayout pickerForAirportContainerGeolocationLoading,
      @NonNull LinearLayout pickerForAirportContainerGeolocationLocate,
      @NonNull ImageView selectableIcon, @NonNull CustomTextView tvSubtitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.airport = airport;
    this.iconView = iconView;
    this.itemViewPickerForAirportCode = itemViewPickerForAirportCode;
    this.itemViewPickerForAirportLabel = itemViewPickerForAirportLabel;
    this.pickerForAirportContainerGeolocationLoading = pickerForAirportContainerGeolocationLoading;
    this.pickerForAirportContainerGeolocationLocate = pickerForAirportContainerGeolocationLocate;
    this.selectableIcon = selectableIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickerForAirportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerForAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so parent only informs layout
    // params; the explicit addView below attaches it when asked, and needs parent to be non-null
    // in that case.
    View root = inflater.inflate(R.layout.item_view_picker_for_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerForAirportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookup order fixes which id is reported when several are absent. With both iconView and
    // tv_title missing, the search stops at iconView, second in order, so only that id appears in
    // the message.
    missingId: {
      id = R.id.airport;
      LinearLayout airport = ViewBindings.findChildViewById(rootView, id);
      if (airport == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemViewPickerForAirportCode;
      CustomTextView itemViewPickerForAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirportCode == null) {
        break missingId;
      }

      id = R.id.itemViewPickerForAirportLabel;
      CustomTextView itemViewPickerForAirportLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerForAirportLabel == null) {
        break missingId;
      }

      id = R.id.pickerForAirportContainerGeolocationLoading;
      // Both geolocation containers are required as well, so the layout must declare them even
      // where they are hidden at runtime.
      LinearLayout pickerForAirportContainerGeolocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (pickerForAirportContainerGeolocationLoading == null) {
        break missingId;
      }

      id = R.id.pickerForAirportContainerGeolocationLocate;
      LinearLayout pickerForAirportContainerGeolocationLocate = ViewBindings.findChildViewById(rootView, id);
      if (pickerForAirportContainerGeolocationLocate == null) {
        break missingId;
      }

      id = R.id.selectableIcon;
      ImageView selectableIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectableIcon == null) {
        break missingId;
      }

      // The id here is tv_subtitle with an underscore, unlike the camel case field it fills.
      id = R.id.tv_subtitle;
      CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; a different root
      // type throws ClassCastException after every child has been found.
      return new ItemViewPickerForAirportBinding((LinearLayout) rootView, airport, iconView,
          itemViewPickerForAirportCode, itemViewPickerForAirportLabel,
          pickerForAirportContainerGeolocationLoading, pickerForAirportContainerGeolocationLocate,
          selectableIcon, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
