/*
 * Gives typed, final references to the views of the activity_transactions layout, so calling code
 * uses fields instead of repeated id lookups. Both inflate overloads build the view tree and then
 * pass its root to bind, and callers that already hold an inflated tree can call bind directly.
 * bind looks up every required view by id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that id. The viewUserPoints region is not stored as a
 * plain view: it is wrapped in its own ViewUserPointsBinding, so its inner views are reached
 * through that object.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.RippleLoadingView;
import com.quanorex.user.main.ui.view.CircularProgressView;

public final class ActivityTransactionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerGraphsFilter;

  @NonNull
  public final LinearLayout graphOvalsAndFilter;

  @NonNull
  public final LinearLayout lyMovementsListEmpty;

  @NonNull
  public final LinearLayout lyResultsListEmpty;

  @NonNull
  public final CustomTextView searchPlaceholderResultTitle;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  @NonNull
  public final LinearLayout transactionsFilterButton;

  @NonNull
  public final LinearLayout transactionsFilterContainer;

  @NonNull
  public final CustomTextView transactionsFilterCount;

  @NonNull
  public final LinearLayout transactionsFilterDateContainer;

  @NonNull
  public final CustomTextView transactionsFilterDateFrom;

  @NonNull
  public final CustomTextView transactionsFilterDateTo;

  @NonNull
  public final LinearLayout transactionsFilterDelete;

  @NonNull
  public final CustomTextButton transactionsFilterFormButtonApply;

  @NonNull
  public final CustomDatePicker transactionsFilterFormDateFrom;

  @NonNull
  public final CustomDatePicker transactionsFilterFormDateTo;

  @NonNull
  public final PickerTextField transactionsFilterFormPickerSector;

  @NonNull
  public final LinearLayout transactionsFilterFormView;

  @NonNull
  public final CustomTextView transactionsFilterSector;

  @NonNull
  public final CustomTextView transactionsLabelProgressPeriod;

  @NonNull
  public final CustomTextView transactionsLabelProgressText;

  @NonNull
  public final CustomTextView transactionsNoResultTransactionsText;

  @NonNull
  public final CustomTextView transactionsNoTransactionsText;

  /**
   * This field and transactionsProgressFlights have the same class, so each is told apart only by
   * the id bind used to find it.
   */
  @NonNull
  public final CircularProgressView transactionsProgressElitePoints;

  @NonNull
  public final CircularProgressView transactionsProgressFlights;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or a layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView transactionsResults;

  @NonNull
  public final RippleLoadingView transactionsResultsLoading;

  @NonNull
  public final CustomTextView transactionsTvRequestIt;

  /**
   * Holds a nested binding rather than a View. bind finds the region's root by id and wraps it, so
   * code reaches the inner views as viewUserPoints.someField, and viewUserPoints.getRoot() gives
   * the region itself.
   */
  @NonNull
  public final ViewUserPointsBinding viewUserPoints;

  /**
   * The constructor is private, so bind is the only way to create an instance. That guarantees
   * every argument passed in has already passed a null check.
   */
  private ActivityTransactionsBinding(@NonNull FrameLayout rootView, @NonNull View dividerGraphsFilter,
      @NonNull LinearLayout graphOvalsAndFilter, @NonNull LinearLayout lyMovementsListEmpty,
      @NonNull LinearLayout lyResultsListEmpty, @NonNull CustomTextView searchPlaceholderResultTitle,
      @NonNull CustomTextView searchPlaceholderTitle, @NonNull LinearLayout transactionsFilterButton,
      @NonNull LinearLayout transactionsFilterContainer, @NonNull CustomTextView transactionsFilterCount,
      @NonNull LinearLayout transactionsFilterDateContainer,
      @NonNull CustomTextView transactionsFilterDateFrom, @NonNull CustomTextView transactionsFilterDateTo,
      @NonNull LinearLayout transactionsFilterDelete,
      @NonNull CustomTextButton transactionsFilterFormButtonApply,
      @NonNull CustomDatePicker transactionsFilterFormDateFrom,
      @NonNull CustomDatePicker transactionsFilterFormDateTo,
      @NonNull PickerTextField transactionsFilterFormPickerSector,
      @NonNull LinearLayout transactionsFilterFormView, @NonNull CustomTextView transactionsFilterSector,
      @NonNull CustomTextView transactionsLabelProgressPeriod,
      @NonNull CustomTextView transactionsLabelProgressText,
      @NonNull CustomTextView transactionsNoResultTransactionsText,
      @NonNull CustomTextView transactionsNoTransactionsText,
      @NonNull CircularProgressView transactionsProgressElitePoints,
      @NonNull CircularProgressView transactionsProgressFlights,
      @NonNull RecyclerView transactionsResults,
      @NonNull RippleLoadingView transactionsResultsLoading,
      @NonNull CustomTextView transactionsTvRequestIt, @NonNull ViewUserPointsBinding viewUserPoints) {
    // These are plain assignments with no checks of their own, because bind has already rejected
    // any missing view before calling this constructor.
    this.rootView = rootView;
    this.dividerGraphsFilter = dividerGraphsFilter;
    this.graphOvalsAndFilter = graphOvalsAndFilter;
    this.lyMovementsListEmpty = lyMovementsListEmpty;
    this.lyResultsListEmpty = lyResultsListEmpty;
    this.searchPlaceholderResultTitle = searchPlaceholderResultTitle;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
    this.transactionsFilterButton = transactionsFilterButton;
    this.transactionsFilterContainer = transactionsFilterContainer;
    this.transactionsFilterCount = transactionsFilterCount;
    this.transactionsFilterDateContainer = transactionsFilterDateContainer;
    this.transactionsFilterDateFrom = transactionsFilterDateFrom;
    this.transactionsFilterDateTo = transactionsFilterDateTo;
    this.transactionsFilterDelete = transactionsFilterDelete;
    this.transactionsFilterFormButtonApply = transactionsFilterFormButtonApply;
    this.transactionsFilterFormDateFrom = transactionsFilterFormDateFrom;
    this.transactionsFilterFormDateTo = transactionsFilterFormDateTo;
    this.transactionsFilterFormPickerSector = transactionsFilterFormPickerSector;
    this.transactionsFilterFormView = transactionsFilterFormView;
    this.transactionsFilterSector = transactionsFilterSector;
    this.transactionsLabelProgressPeriod = transactionsLabelProgressPeriod;
    this.transactionsLabelProgressText = transactionsLabelProgressText;
    this.transactionsNoResultTransactionsText = transactionsNoResultTransactionsText;
    this.transactionsNoTransactionsText = transactionsNoTransactionsText;
    this.transactionsProgressElitePoints = transactionsProgressElitePoints;
    this.transactionsProgressFlights = transactionsProgressFlights;
    this.transactionsResults = transactionsResults;
    this.transactionsResultsLoading = transactionsResultsLoading;
    this.transactionsTvRequestIt = transactionsTvRequestIt;
    this.viewUserPoints = viewUserPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top-level FrameLayout that was given to bind. Callers attach this view to a
    // window or parent; the other fields all point to views inside it.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout parameters are not resolved against
    // any container, and nothing is attached. The caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when the caller asks for
    // attachment. The parent is passed only so the root's layout parameters are built for that
    // container. With attach set to false, the inflater returns the layout's own root rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens here, so an inflate call that returns normally has found every required
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried at that moment. After a break it still names the view
    // that was not found, and the error message is built from it.
    int id;
    // The labelled block sets up a single error path. Each failed check breaks out to the lines
    // after the block, while success returns from inside the block, so the throw below runs only
    // when a view is missing.
    missingId: {
      id = R.id.dividerGraphsFilter;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type at the assignment, so a view of another
      // class with this id fails with a ClassCastException rather than the missing-id error. The
      // checks run in a fixed order, so only the first missing view is reported.
      View dividerGraphsFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerGraphsFilter == null) {
        break missingId;
      }

      id = R.id.graphOvalsAndFilter;
      LinearLayout graphOvalsAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (graphOvalsAndFilter == null) {
        break missingId;
      }

      id = R.id.lyMovementsListEmpty;
      LinearLayout lyMovementsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyMovementsListEmpty == null) {
        break missingId;
      }

      id = R.id.lyResultsListEmpty;
      LinearLayout lyResultsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyResultsListEmpty == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderResultTitle;
      CustomTextView searchPlaceholderResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderResultTitle == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTitle;
      CustomTextView searchPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.transactionsFilterButton;
      LinearLayout transactionsFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterButton == null) {
        break missingId;
      }

      id = R.id.transactionsFilterContainer;
      LinearLayout transactionsFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterContainer == null) {
        break missingId;
      }

      // Example: if this id is absent, the eight earlier lookups succeed, id is left at
      // R.id.transactionsFilterCount, and the break skips to the error. The message then reads
      // "Missing required view with ID: " followed by the resource name, in the form
      // package:id/transactionsFilterCount.
      id = R.id.transactionsFilterCount;
      CustomTextView transactionsFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterCount == null) {
        break missingId;
      }

      id = R.id.transactionsFilterDateContainer;
      LinearLayout transactionsFilterDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterDateContainer == null) {
        break missingId;
      }

      id = R.id.transactionsFilterDateFrom;
      CustomTextView transactionsFilterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterDateFrom == null) {
        break missingId;
      }

      id = R.id.transactionsFilterDateTo;
      CustomTextView transactionsFilterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterDateTo == null) {
        break missingId;
      }

      id = R.id.transactionsFilterDelete;
      LinearLayout transactionsFilterDelete = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterDelete == null) {
        break missingId;
      }

      id = R.id.transactionsFilterFormButtonApply;
      CustomTextButton transactionsFilterFormButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterFormButtonApply == null) {
        break missingId;
      }

      id = R.id.transactionsFilterFormDateFrom;
      CustomDatePicker transactionsFilterFormDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterFormDateFrom == null) {
        break missingId;
      }

      id = R.id.transactionsFilterFormDateTo;
      CustomDatePicker transactionsFilterFormDateTo = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterFormDateTo == null) {
        break missingId;
      }

      id = R.id.transactionsFilterFormPickerSector;
      PickerTextField transactionsFilterFormPickerSector = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterFormPickerSector == null) {
        break missingId;
      }

      id = R.id.transactionsFilterFormView;
      LinearLayout transactionsFilterFormView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterFormView == null) {
        break missingId;
      }

      id = R.id.transactionsFilterSector;
      CustomTextView transactionsFilterSector = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterSector == null) {
        break missingId;
      }

      id = R.id.transactionsLabelProgressPeriod;
      CustomTextView transactionsLabelProgressPeriod = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLabelProgressPeriod == null) {
        break missingId;
      }

      id = R.id.transactionsLabelProgressText;
      CustomTextView transactionsLabelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLabelProgressText == null) {
        break missingId;
      }

      id = R.id.transactionsNoResultTransactionsText;
      CustomTextView transactionsNoResultTransactionsText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsNoResultTransactionsText == null) {
        break missingId;
      }

      id = R.id.transactionsNoTransactionsText;
      CustomTextView transactionsNoTransactionsText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsNoTransactionsText == null) {
        break missingId;
      }

      id = R.id.transactionsProgressElitePoints;
      CircularProgressView transactionsProgressElitePoints = ViewBindings.findChildViewById(rootView, id);
      if (transactionsProgressElitePoints == null) {
        break missingId;
      }

      id = R.id.transactionsProgressFlights;
      CircularProgressView transactionsProgressFlights = ViewBindings.findChildViewById(rootView, id);
      if (transactionsProgressFlights == null) {
        break missingId;
      }

      id = R.id.transactionsResults;
      RecyclerView transactionsResults = ViewBindings.findChildViewById(rootView, id);
      if (transactionsResults == null) {
        break missingId;
      }

      id = R.id.transactionsResultsLoading;
      RippleLoadingView transactionsResultsLoading = ViewBindings.findChildViewById(rootView, id);
      if (transactionsResultsLoading == null) {
        break missingId;
      }

      id = R.id.transactionsTvRequestIt;
      CustomTextView transactionsTvRequestIt = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTvRequestIt == null) {
        break missingId;
      }

      id = R.id.viewUserPoints;
      // The nested region is looked up as a plain View because only its id is checked here. Its
      // inner views are bound on the next line.
      View viewUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPoints == null) {
        break missingId;
      }
      // Passes the region to ViewUserPointsBinding.bind, and the object it returns becomes the
      // viewUserPoints field.
      ViewUserPointsBinding binding_viewUserPoints = ViewUserPointsBinding.bind(viewUserPoints);

      // The cast to FrameLayout is reached only after every lookup has succeeded. A root of any
      // other class therefore fails here with a ClassCastException, not with the missing-id
      // message.
      return new ActivityTransactionsBinding((FrameLayout) rootView, dividerGraphsFilter,
          graphOvalsAndFilter, lyMovementsListEmpty, lyResultsListEmpty,
          searchPlaceholderResultTitle, searchPlaceholderTitle, transactionsFilterButton,
          transactionsFilterContainer, transactionsFilterCount, transactionsFilterDateContainer,
          transactionsFilterDateFrom, transactionsFilterDateTo, transactionsFilterDelete,
          transactionsFilterFormButtonApply, transactionsFilterFormDateFrom,
          transactionsFilterFormDateTo, transactionsFilterFormPickerSector, transactionsFilterFormView,
          transactionsFilterSector, transactionsLabelProgressPeriod, transactionsLabelProgressText,
          transactionsNoResultTransactionsText, transactionsNoTransactionsText,
          transactionsProgressElitePoints, transactionsProgressFlights, transactionsResults,
          transactionsResultsLoading, transactionsTvRequestIt, binding_viewUserPoints);
    }
    // Turns the numeric id left by the failed lookup into its package:type/name form, so the
    // message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind never returns null, which matches its
    // @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
