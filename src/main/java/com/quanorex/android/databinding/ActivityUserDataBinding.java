/*
 * Binds the user-data layout, rooted in a ScrollView, to typed view fields. The inflate overloads
 * build the tree and pass its root to bind, which finds eight child views by id and hands them to
 * the private constructor. The five NavigateToSectionView fields, the circular progress view, the
 * progress bar and the percentage text are all final and required. Construction happens only after
 * every lookup has returned a view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.user.info.ui.view.CircularProgressProfileView;

public final class ActivityUserDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NavigateToSectionView alternativeContact;

  @NonNull
  public final CircularProgressProfileView circularProgress;

  @NonNull
  public final NavigateToSectionView contactAddress;

  @NonNull
  public final ProgressBar eliteProgressBar;

  @NonNull
  public final NavigateToSectionView family;

  @NonNull
  public final NavigateToSectionView personalData;

  @NonNull
  public final CustomTextView profilePercentage;

  @NonNull
  public final NavigateToSectionView resident;

  private ActivityUserDataBinding(@NonNull ScrollView rootView,
      @NonNull NavigateToSectionView alternativeContact,
      @NonNull CircularProgressProfileView circularProgress,
      @NonNull NavigateToSectionView contactAddress, @NonNull ProgressBar eliteProgressBar,
      @NonNull NavigateToSectionView family, @NonNull NavigateToSectionView personalData,
      @NonNull CustomTextView profilePercentage, @NonNull NavigateToSectionView resident) {
    this.rootView = rootView;
    this.alternativeContact = alternativeContact;
    this.circularProgress = circularProgress;
    this.contactAddress = contactAddress;
    this.eliteProgressBar = eliteProgressBar;
    this.family = family;
    this.personalData = personalData;
    this.profilePercentage = profilePercentage;
    this.resident = resident;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the new root rather than the parent.
    // The view is attached afterwards by addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search and left unchanged on a break, so the exception names the first
    // missing view in lookup order. For example, with family and resident both absent, the block
    // stops at family and resident is never searched.
    missingId: {
      id = R.id.alternativeContact;
      NavigateToSectionView alternativeContact = ViewBindings.findChildViewById(rootView, id);
      if (alternativeContact == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      CircularProgressProfileView circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.contactAddress;
      NavigateToSectionView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.eliteProgressBar;
      ProgressBar eliteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eliteProgressBar == null) {
        break missingId;
      }

      id = R.id.family;
      NavigateToSectionView family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.personalData;
      NavigateToSectionView personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.profilePercentage;
      CustomTextView profilePercentage = ViewBindings.findChildViewById(rootView, id);
      if (profilePercentage == null) {
        break missingId;
      }

      id = R.id.resident;
      NavigateToSectionView resident = ViewBindings.findChildViewById(rootView, id);
      if (resident == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ActivityUserDataBinding((ScrollView) rootView, alternativeContact,
          circularProgress, contactAddress, eliteProgressBar, family, personalData,
          profilePercentage, resident);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
