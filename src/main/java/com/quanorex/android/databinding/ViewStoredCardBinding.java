/*
 * Binds R.layout.view_stored_card, a LinearLayout root with eleven required children. They cover
 * cardholder text, card number, description, fees, a logo image, a CVV container with its input
 * layout and info button, a delete button and an expiration text. inflate builds the tree and
 * passes it to bind. bind resolves the children one by one in alphabetical ID order and throws on
 * the first one missing. The constructor only stores references, so every field of a returned
 * binding is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewStoredCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cardHolderName;

  @NonNull
  public final CustomTextView cardHolderSurname;

  @NonNull
  public final CustomTextView cardNumber;

  @NonNull
  public final CustomTextView creditCardDescription;

  @NonNull
  public final CustomTextView creditCardFees;

  /**
   * A plain ImageView, so any ImageView subclass under R.id.creditCardLogo also satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView creditCardLogo;

  /**
   * cvvContainer, cvvInfoView and cvvView are each resolved from rootView directly, not through
   * cvvContainer. Each lookup succeeds wherever its view sits below the root.
   */
  @NonNull
  public final LinearLayout cvvContainer;

  /**
   * cvvInfoView and deleteCard share the type AppCompatImageButton, so only their IDs tell them
   * apart.
   */
  @NonNull
  public final AppCompatImageButton cvvInfoView;

  @NonNull
  public final CustomEditTextLayout cvvView;

  @NonNull
  public final AppCompatImageButton deleteCard;

  @NonNull
  public final CustomTextView expirationView;

  /**
   * The parameters follow the lookup order in bind. Several neighbouring parameters share the type
   * CustomTextView, so swapping two in the call still compiles; the call and this list must stay
   * aligned.
   */
  private ViewStoredCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView cardHolderName, @NonNull CustomTextView cardHolderSurname,
      @NonNull CustomTextView cardNumber, @NonNull CustomTextView creditCardDescription,
      @NonNull CustomTextView creditCardFees, @NonNull ImageView creditCardLogo,
      @NonNull LinearLayout cvvContainer, @NonNull AppCompatImageButton cvvInfoView,
      @NonNull CustomEditTextLayout cvvView, @NonNull AppCompatImageButton deleteCard,
      @NonNull CustomTextView expirationView) {
    this.rootView = rootView;
    this.cardHolderName = cardHolderName;
    this.cardHolderSurname = cardHolderSurname;
    this.cardNumber = cardNumber;
    this.creditCardDescription = creditCardDescription;
    this.creditCardFees = creditCardFees;
    this.creditCardLogo = creditCardLogo;
    this.cvvContainer = cvvContainer;
    this.cvvInfoView = cvvInfoView;
    this.cvvView = cvvView;
    this.deleteCard = deleteCard;
    this.expirationView = expirationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoredCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoredCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. The addView below attaches the view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_stored_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoredCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With eleven lookups, a layout missing several children reports only the earliest in this
    // order. For example, missing both creditCardFees and deleteCard names creditCardFees.
    missingId: {
      id = R.id.cardHolderName;
      CustomTextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.cardHolderSurname;
      CustomTextView cardHolderSurname = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderSurname == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      CustomTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.creditCardDescription;
      CustomTextView creditCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDescription == null) {
        break missingId;
      }

      id = R.id.creditCardFees;
      CustomTextView creditCardFees = ViewBindings.findChildViewById(rootView, id);
      if (creditCardFees == null) {
        break missingId;
      }

      id = R.id.creditCardLogo;
      ImageView creditCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLogo == null) {
        break missingId;
      }

      id = R.id.cvvContainer;
      LinearLayout cvvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvvContainer == null) {
        break missingId;
      }

      id = R.id.cvvInfoView;
      // The lookup returns whatever view carries R.id.cvvInfoView. If it is not an
      // AppCompatImageButton, this assignment throws ClassCastException rather than reaching the
      // null check.
      AppCompatImageButton cvvInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoView == null) {
        break missingId;
      }

      id = R.id.cvvView;
      CustomEditTextLayout cvvView = ViewBindings.findChildViewById(rootView, id);
      if (cvvView == null) {
        break missingId;
      }

      id = R.id.deleteCard;
      AppCompatImageButton deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.expirationView;
      CustomTextView expirationView = ViewBindings.findChildViewById(rootView, id);
      if (expirationView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed.
      return new ViewStoredCardBinding((LinearLayout) rootView, cardHolderName, cardHolderSurname,
          cardNumber, creditCardDescription, creditCardFees, creditCardLogo, cvvContainer,
          cvvInfoView, cvvView, deleteCard, expirationView);
    }
    // For example, a layout without expirationView yields "Missing required view with ID: " plus a
    // name ending in id/expirationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
