/*
 * Gives typed access to the passenger APIs form: a basic info block, home and destination address
 * blocks, and mandatory, optional and visa document blocks. Unlike a layout with its own root,
 * this layout is inflated straight into a container the caller supplies, and that container
 * becomes the binding's root. bind then checks the six blocks in order and throws for the first
 * one it cannot find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.checkin.apis.ui.views.AddressFieldsView;
import com.quanorex.checkin.apis.ui.views.BasicInfoFieldsView;
import com.quanorex.checkin.apis.ui.views.DocumentFieldsView;

public final class ViewPassengerApisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BasicInfoFieldsView basicInfoView;

  @NonNull
  public final AddressFieldsView destinationAddressView;

  @NonNull
  public final AddressFieldsView homeAddressView;

  @NonNull
  public final DocumentFieldsView mandatoryDocumentView;

  @NonNull
  public final DocumentFieldsView optionalDocumentView;

  @NonNull
  public final DocumentFieldsView visaDocumentView;

  private ViewPassengerApisBinding(@NonNull View rootView,
      @NonNull BasicInfoFieldsView basicInfoView,
      @NonNull AddressFieldsView destinationAddressView,
      @NonNull AddressFieldsView homeAddressView,
      @NonNull DocumentFieldsView mandatoryDocumentView,
      @NonNull DocumentFieldsView optionalDocumentView,
      @NonNull DocumentFieldsView visaDocumentView) {
    this.rootView = rootView;
    this.basicInfoView = basicInfoView;
    this.destinationAddressView = destinationAddressView;
    this.homeAddressView = homeAddressView;
    this.mandatoryDocumentView = mandatoryDocumentView;
    this.optionalDocumentView = optionalDocumentView;
    this.visaDocumentView = visaDocumentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's content can only be placed into an
   * existing container.
   */
  @NonNull
  public static ViewPassengerApisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so null is checked here and reported as a
    // NullPointerException with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new content to parent and returns
    // parent, so its result is not needed here.
    inflater.inflate(R.layout.view_passenger_apis, parent);
    // Binding against parent makes getRoot() return the caller's container. The lookups search all
    // of parent's children, including any that were there before inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewPassengerApisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is basicInfoView, destinationAddressView, homeAddressView,
      // mandatoryDocumentView, optionalDocumentView, visaDocumentView. For example, with only
      // visaDocumentView absent, five lookups succeed and the message names visaDocumentView.
      id = R.id.basicInfoView;
      BasicInfoFieldsView basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.destinationAddressView;
      AddressFieldsView destinationAddressView = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressView == null) {
        break missingId;
      }

      id = R.id.homeAddressView;
      AddressFieldsView homeAddressView = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressView == null) {
        break missingId;
      }

      id = R.id.mandatoryDocumentView;
      DocumentFieldsView mandatoryDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryDocumentView == null) {
        break missingId;
      }

      id = R.id.optionalDocumentView;
      DocumentFieldsView optionalDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (optionalDocumentView == null) {
        break missingId;
      }

      id = R.id.visaDocumentView;
      DocumentFieldsView visaDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (visaDocumentView == null) {
        break missingId;
      }

      // The root goes in as a plain View, so unlike the LinearLayout bindings any view type is
      // accepted.
      return new ViewPassengerApisBinding(rootView, basicInfoView, destinationAddressView,
          homeAddressView, mandatoryDocumentView, optionalDocumentView, visaDocumentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
