/*
 * Binds the views of the activity_booking_search layout to typed fields, so screen code can reach
 * each one without its own id lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and then either builds an
 * instance holding all of them or throws. The constructor is private, so inflate and bind are the
 * only ways to get an instance, and each public field is non-null once one exists. The object only
 * holds view references and does no further work after it is built.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.search.ui.views.AirShuttleCheckboxField;
import com.quanorex.booking.search.ui.views.CitySelectionView;
import com.quanorex.booking.search.ui.views.DatePickerView;
import com.quanorex.booking.search.ui.views.PassengerSelectionView;
import com.quanorex.booking.search.ui.views.RecentSearchesView;
import com.quanorex.booking.search.ui.views.SearchDateView;
import com.quanorex.booking.search.ui.views.TripTypeSelectionView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.SimplePickerView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the layout root
 * through getRoot, without knowing the concrete field set.
 */
public final class ActivityBookingSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is CoordinatorLayout because bind
   * casts the root to it. A layout whose root is another type fails in bind with
   * ClassCastException, not with the missing-view NullPointerException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final, is assigned once in the constructor, and cannot be null, because
   * bind refuses to construct the object unless every lookup succeeded. Callers read these fields
   * directly instead of calling findViewById.
   */
  @NonNull
  public final AirShuttleCheckboxField airShuttleCheckboxField;

  /**
   * Declared as plain View because bind asks findChildViewById for a View here. Any widget type
   * with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View airShuttleCheckboxFieldSeparator;

  @NonNull
  public final LinearLayout aviosContainer;

  @NonNull
  public final View aviosDivider;

  @NonNull
  public final LinearLayout aviosGroup;

  @NonNull
  public final ImageView aviosInfo;

  @NonNull
  public final SwitchCompat aviosSwitch;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CitySelectionView citySelectionView;

  @NonNull
  public final ConstraintLayout clAvailableDiscounts;

  /**
   * The layout id for this view is compose_view, but the field is camelCase. bind must look it up
   * by the snake_case id, so searching the layout for composeView will not find it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ComposeView currencyComposeView;

  @NonNull
  public final DatePickerView dateSelectionView;

  @NonNull
  public final View datesDivider;

  @NonNull
  public final View destinationDivider;

  @NonNull
  public final LinearLayout formFields;

  @NonNull
  public final TextView iberiaCardsAccess;

  @NonNull
  public final LinearLayout iberiaCardsInfo;

  @NonNull
  public final InformationBlockView infoAvailableDiscounts;

  @NonNull
  public final LinearLayout largeFamilyFieldContainer;

  @NonNull
  public final CustomTextView largeFamilyFieldHintView;

  @NonNull
  public final CustomTextView largeFamilyFieldTextView;

  @NonNull
  public final SimplePickerView largeFamilyPickerView;

  @NonNull
  public final LinearLayout llDateAndPassengers;

  /**
   * A ComposeView only hosts Compose content. The binding finds the view but sets no content on
   * it; whatever it shows comes from code that calls setContent on this field.
   */
  @NonNull
  public final ComposeView multiJourneysView;

  @NonNull
  public final CustomTextView numberOfPassengersView;

  @NonNull
  public final View originDivider;

  @NonNull
  public final PassengerSelectionView passengerSelectionView;

  @NonNull
  public final View passengersDivider;

  @NonNull
  public final LinearLayout passengersLabelView;

  @NonNull
  public final CustomTextView passengersTypeView;

  @NonNull
  public final LinearLayout recentForm;

  @NonNull
  public final ComposeView recentSearchAndReels;

  @NonNull
  public final LinearLayout recentSearchesContainer;

  @NonNull
  public final View recentSearchesDivider;

  @NonNull
  public final RecentSearchesView recentSearchesView;

  @NonNull
  public final LinearLayout residentAndLargeFamilyContainer;

  @NonNull
  public final LinearLayout residentFieldContainer;

  @NonNull
  public final CustomTextView residentFieldHintView;

  @NonNull
  public final CustomTextView residentFieldTextView;

  @NonNull
  public final View residentLargeFamilyDivider;

  @NonNull
  public final SimplePickerView residentPickerView;

  @NonNull
  public final SearchDateView searchDateView;

  @NonNull
  public final LinearLayout searchForm;

  @NonNull
  public final ImageView submitButton;

  @NonNull
  public final TripTypeSelectionView tripSelectionView;

  /**
   * Takes one argument per field, in the same alphabetical order as the field declarations. Many
   * parameters share a type (View, LinearLayout, ComposeView, CustomTextView, SimplePickerView),
   * so swapping two arguments in the call inside bind would still compile and silently bind the
   * wrong view to a field.
   */
  private ActivityBookingSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AirShuttleCheckboxField airShuttleCheckboxField,
      @NonNull View airShuttleCheckboxFieldSeparator, @NonNull LinearLayout aviosContainer,
      @NonNull View aviosDivider, @NonNull LinearLayout aviosGroup, @NonNull ImageView aviosInfo,
      @NonNull SwitchCompat aviosSwitch, @NonNull FrameLayout bottomSheet,
      @NonNull CitySelectionView citySelectionView,
      @NonNull ConstraintLayout clAvailableDiscounts, @NonNull ComposeView composeView,
      @NonNull LinearLayout container, @NonNull ComposeView currencyComposeView,
      @NonNull DatePickerView dateSelectionView, @NonNull View datesDivider,
      @NonNull View destinationDivider, @NonNull LinearLayout formFields,
      @NonNull TextView iberiaCardsAccess, @NonNull LinearLayout iberiaCardsInfo,
      @NonNull InformationBlockView infoAvailableDiscounts,
      @NonNull LinearLayout largeFamilyFieldContainer,
      @NonNull CustomTextView largeFamilyFieldHintView,
      @NonNull CustomTextView largeFamilyFieldTextView,
      @NonNull SimplePickerView largeFamilyPickerView, @NonNull LinearLayout llDateAndPassengers,
      @NonNull ComposeView multiJourneysView, @NonNull CustomTextView numberOfPassengersView,
      @NonNull View originDivider, @NonNull PassengerSelectionView passengerSelectionView,
      @NonNull View passengersDivider, @NonNull LinearLayout passengersLabelView,
      @NonNull CustomTextView passengersTypeView, @NonNull LinearLayout recentForm,
      @NonNull ComposeView recentSearchAndReels, @NonNull LinearLayout recentSearchesContainer,
      @NonNull View recentSearchesDivider, @NonNull RecentSearchesView recentSearchesView,
      @NonNull LinearLayout residentAndLargeFamilyContainer,
      @NonNull LinearLayout residentFieldContainer, @NonNull CustomTextView residentFieldHintView,
      @NonNull CustomTextView residentFieldTextView, @NonNull View residentLargeFamilyDivider,
      @NonNull SimplePickerView residentPickerView, @NonNull SearchDateView searchDateView,
      @NonNull LinearLayout searchForm, @NonNull ImageView submitButton,
      @NonNull TripTypeSelectionView tripSelectionView) {
    // The order of these assignments has no effect. Each one only has to pair a parameter with the
    // field of the same name.
    this.rootView = rootView;
    this.airShuttleCheckboxField = airShuttleCheckboxField;
    this.airShuttleCheckboxFieldSeparator = airShuttleCheckboxFieldSeparator;
    this.aviosContainer = aviosContainer;
    this.aviosDivider = aviosDivider;
    this.aviosGroup = aviosGroup;
    this.aviosInfo = aviosInfo;
    this.aviosSwitch = aviosSwitch;
    this.bottomSheet = bottomSheet;
    this.citySelectionView = citySelectionView;
    this.clAvailableDiscounts = clAvailableDiscounts;
    this.composeView = composeView;
    this.container = container;
    this.currencyComposeView = currencyComposeView;
    this.dateSelectionView = dateSelectionView;
    this.datesDivider = datesDivider;
    this.destinationDivider = destinationDivider;
    this.formFields = formFields;
    this.iberiaCardsAccess = iberiaCardsAccess;
    this.iberiaCardsInfo = iberiaCardsInfo;
    this.infoAvailableDiscounts = infoAvailableDiscounts;
    this.largeFamilyFieldContainer = largeFamilyFieldContainer;
    this.largeFamilyFieldHintView = largeFamilyFieldHintView;
    this.largeFamilyFieldTextView = largeFamilyFieldTextView;
    this.largeFamilyPickerView = largeFamilyPickerView;
    this.llDateAndPassengers = llDateAndPassengers;
    this.multiJourneysView = multiJourneysView;
    this.numberOfPassengersView = numberOfPassengersView;
    this.originDivider = originDivider;
    this.passengerSelectionView = passengerSelectionView;
    this.passengersDivider = passengersDivider;
    this.passengersLabelView = passengersLabelView;
    this.passengersTypeView = passengersTypeView;
    this.recentForm = recentForm;
    this.recentSearchAndReels = recentSearchAndReels;
    this.recentSearchesContainer = recentSearchesContainer;
    this.recentSearchesDivider = recentSearchesDivider;
    this.recentSearchesView = recentSearchesView;
    this.residentAndLargeFamilyContainer = residentAndLargeFamilyContainer;
    this.residentFieldContainer = residentFieldContainer;
    this.residentFieldHintView = residentFieldHintView;
    this.residentFieldTextView = residentFieldTextView;
    this.residentLargeFamilyDivider = residentLargeFamilyDivider;
    this.residentPickerView = residentPickerView;
    this.searchDateView = searchDateView;
    this.searchForm = searchForm;
    this.submitButton = submitButton;
    this.tripSelectionView = tripSelectionView;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout through a covariant override, so
   * callers that need coordinator behaviour get it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The returned root is detached, and the caller must
   * add it to a window or parent itself.
   */
  @NonNull
  public static ActivityBookingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout parameters declared on the root in XML are not resolved against
    // any container during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout parameters for the root, even if attachToParent is
   * false. attachToParent only decides whether the root is then added to parent.
   */
  @NonNull
  public static ActivityBookingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, LayoutInflater.inflate returns the parent
    // instead of the layout root, and bind would then search and cast the parent. Attaching is
    // done by hand on the next lines so root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_booking_search, parent, false);
    // Asking to attach with a null parent makes parent.addView throw NullPointerException. Callers
    // must supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent. If a required view is missing, the
    // exception is thrown while the inflated tree is already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the root produced from activity_booking_search. Each lookup searches only the
   * subtree under it, so passing a child or an unrelated view makes the first lookup that falls
   * outside that subtree fail. findChildViewById is generic, so a view found under the right id
   * but of a different class fails with ClassCastException at its local assignment, not with the
   * missing-view message.
   */
  @NonNull
  public static ActivityBookingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block has two exits. The return at its end leaves the method when every view is
    // found, so the code after the block runs only after a break. Each break carries out the id of
    // the lookup that failed, and that id is what the message names.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing view is reported.
      // For example, if aviosDivider and searchForm were both absent, the message names
      // aviosDivider. Restoring it then lets a later run reach and report searchForm.
      id = R.id.airShuttleCheckboxField;
      // findChildViewById returns null when no descendant has the id. That null is the only signal
      // checked, so a present view of the wrong type never reaches the break.
      AirShuttleCheckboxField airShuttleCheckboxField = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckboxField == null) {
        break missingId;
      }

      id = R.id.airShuttleCheckboxFieldSeparator;
      View airShuttleCheckboxFieldSeparator = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleCheckboxFieldSeparator == null) {
        break missingId;
      }

      id = R.id.aviosContainer;
      LinearLayout aviosContainer = ViewBindings.findChildViewById(rootView, id);
      if (aviosContainer == null) {
        break missingId;
      }

      id = R.id.aviosDivider;
      View aviosDivider = ViewBindings.findChildViewById(rootView, id);
      if (aviosDivider == null) {
        break missingId;
      }

      id = R.id.aviosGroup;
      LinearLayout aviosGroup = ViewBindings.findChildViewById(rootView, id);
      if (aviosGroup == null) {
        break missingId;
      }

      id = R.id.aviosInfo;
      ImageView aviosInfo = ViewBindings.findChildViewById(rootView, id);
      if (aviosInfo == null) {
        break missingId;
      }

      id = R.id.aviosSwitch;
      SwitchCompat aviosSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aviosSwitch == null) {
        break missingId;
      }

      // A bottomSheet that is hidden or collapsed still counts as found. The lookup checks only
      // that the view is present in the tree, not whether it is visible.
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.citySelectionView;
      CitySelectionView citySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (citySelectionView == null) {
        break missingId;
      }

      id = R.id.clAvailableDiscounts;
      ConstraintLayout clAvailableDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableDiscounts == null) {
        break missingId;
      }

      // Uses the snake_case resource id compose_view, unlike the camelCase ids around it. Renaming
      // the id in the layout requires changing this constant as well as the field mapping.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currencyComposeView;
      ComposeView currencyComposeView = ViewBindings.findChildViewById(rootView, id);
      if (currencyComposeView == null) {
        break missingId;
      }

      id = R.id.dateSelectionView;
      DatePickerView dateSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionView == null) {
        break missingId;
      }

      id = R.id.datesDivider;
      View datesDivider = ViewBindings.findChildViewById(rootView, id);
      if (datesDivider == null) {
        break missingId;
      }

      id = R.id.destinationDivider;
      View destinationDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationDivider == null) {
        break missingId;
      }

      id = R.id.formFields;
      LinearLayout formFields = ViewBindings.findChildViewById(rootView, id);
      if (formFields == null) {
        break missingId;
      }

      id = R.id.iberiaCardsAccess;
      TextView iberiaCardsAccess = ViewBindings.findChildViewById(rootView, id);
      if (iberiaCardsAccess == null) {
        break missingId;
      }

      id = R.id.iberiaCardsInfo;
      LinearLayout iberiaCardsInfo = ViewBindings.findChildViewById(rootView, id);
      if (iberiaCardsInfo == null) {
        break missingId;
      }

      id = R.id.infoAvailableDiscounts;
      InformationBlockView infoAvailableDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (infoAvailableDiscounts == null) {
        break missingId;
      }

      id = R.id.largeFamilyFieldContainer;
      LinearLayout largeFamilyFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyFieldContainer == null) {
        break missingId;
      }

      id = R.id.largeFamilyFieldHintView;
      CustomTextView largeFamilyFieldHintView = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyFieldHintView == null) {
        break missingId;
      }

      id = R.id.largeFamilyFieldTextView;
      CustomTextView largeFamilyFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyFieldTextView == null) {
        break missingId;
      }

      // The large-family and resident pickers share the SimplePickerView type. They are told apart
      // only by id, so swapping the two ids in the layout would bind each field to the other
      // picker without any error.
      id = R.id.largeFamilyPickerView;
      SimplePickerView largeFamilyPickerView = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyPickerView == null) {
        break missingId;
      }

      id = R.id.llDateAndPassengers;
      LinearLayout llDateAndPassengers = ViewBindings.findChildViewById(rootView, id);
      if (llDateAndPassengers == null) {
        break missingId;
      }

      id = R.id.multiJourneysView;
      ComposeView multiJourneysView = ViewBindings.findChildViewById(rootView, id);
      if (multiJourneysView == null) {
        break missingId;
      }

      id = R.id.numberOfPassengersView;
      CustomTextView numberOfPassengersView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPassengersView == null) {
        break missingId;
      }

      id = R.id.originDivider;
      View originDivider = ViewBindings.findChildViewById(rootView, id);
      if (originDivider == null) {
        break missingId;
      }

      // Looked up separately from numberOfPassengersView and passengersTypeView. All three must be
      // present in the layout even if the screen shows only some of them at a time.
      id = R.id.passengerSelectionView;
      PassengerSelectionView passengerSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (passengerSelectionView == null) {
        break missingId;
      }

      id = R.id.passengersDivider;
      View passengersDivider = ViewBindings.findChildViewById(rootView, id);
      if (passengersDivider == null) {
        break missingId;
      }

      id = R.id.passengersLabelView;
      LinearLayout passengersLabelView = ViewBindings.findChildViewById(rootView, id);
      if (passengersLabelView == null) {
        break missingId;
      }

      id = R.id.passengersTypeView;
      CustomTextView passengersTypeView = ViewBindings.findChildViewById(rootView, id);
      if (passengersTypeView == null) {
        break missingId;
      }

      id = R.id.recentForm;
      LinearLayout recentForm = ViewBindings.findChildViewById(rootView, id);
      if (recentForm == null) {
        break missingId;
      }

      // A third ComposeView in this layout. Like the others, it is required here even if the
      // screen never sets content on it.
      id = R.id.recentSearchAndReels;
      ComposeView recentSearchAndReels = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchAndReels == null) {
        break missingId;
      }

      id = R.id.recentSearchesContainer;
      LinearLayout recentSearchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesContainer == null) {
        break missingId;
      }

      id = R.id.recentSearchesDivider;
      View recentSearchesDivider = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesDivider == null) {
        break missingId;
      }

      id = R.id.recentSearchesView;
      RecentSearchesView recentSearchesView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesView == null) {
        break missingId;
      }

      id = R.id.residentAndLargeFamilyContainer;
      LinearLayout residentAndLargeFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (residentAndLargeFamilyContainer == null) {
        break missingId;
      }

      id = R.id.residentFieldContainer;
      LinearLayout residentFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (residentFieldContainer == null) {
        break missingId;
      }

      id = R.id.residentFieldHintView;
      CustomTextView residentFieldHintView = ViewBindings.findChildViewById(rootView, id);
      if (residentFieldHintView == null) {
        break missingId;
      }

      id = R.id.residentFieldTextView;
      CustomTextView residentFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (residentFieldTextView == null) {
        break missingId;
      }

      id = R.id.residentLargeFamilyDivider;
      View residentLargeFamilyDivider = ViewBindings.findChildViewById(rootView, id);
      if (residentLargeFamilyDivider == null) {
        break missingId;
      }

      id = R.id.residentPickerView;
      SimplePickerView residentPickerView = ViewBindings.findChildViewById(rootView, id);
      if (residentPickerView == null) {
        break missingId;
      }

      id = R.id.searchDateView;
      SearchDateView searchDateView = ViewBindings.findChildViewById(rootView, id);
      if (searchDateView == null) {
        break missingId;
      }

      id = R.id.searchForm;
      LinearLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ImageView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The last required lookup. Adding a view to the required set means adding a step like this,
      // a constructor parameter and a field, all in the same alphabetical position, to keep the
      // reporting order and the argument order aligned.
      id = R.id.tripSelectionView;
      TripTypeSelectionView tripSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (tripSelectionView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all 47 child lookups succeed. A layout
      // with a different root type therefore gets through every lookup and then fails here with
      // ClassCastException. The arguments follow the constructor's alphabetical order, and that
      // order must match it exactly.
      return new ActivityBookingSearchBinding((CoordinatorLayout) rootView, airShuttleCheckboxField,
          airShuttleCheckboxFieldSeparator, aviosContainer, aviosDivider, aviosGroup, aviosInfo,
          aviosSwitch, bottomSheet, citySelectionView, clAvailableDiscounts, composeView, container,
          currencyComposeView, dateSelectionView, datesDivider, destinationDivider, formFields,
          iberiaCardsAccess, iberiaCardsInfo, infoAvailableDiscounts, largeFamilyFieldContainer,
          largeFamilyFieldHintView, largeFamilyFieldTextView, largeFamilyPickerView,
          llDateAndPassengers, multiJourneysView, numberOfPassengersView, originDivider,
          passengerSelectionView, passengersDivider, passengersLabelView, passengersTypeView,
          recentForm, recentSearchAndReels, recentSearchesContainer, recentSearchesDivider,
          recentSearchesView, residentAndLargeFamilyContainer, residentFieldContainer,
          residentFieldHintView, residentFieldTextView, residentLargeFamilyDivider,
          residentPickerView, searchDateView, searchForm, submitButton, tripSelectionView);
    }
    // getResourceName returns the qualified form "package:type/entry". For example, a missing
    // search form gives "com.quanorex.android:id/searchForm".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a custom type. Callers that
    // catch it should expect the message to end with the qualified resource name, for example
    // "Missing required view with ID: com.quanorex.android:id/searchForm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
