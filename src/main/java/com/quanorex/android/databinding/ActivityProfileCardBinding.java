/*
 * Gives typed access to the child views of the activity_profile_card layout, so callers can skip
 * their own findViewById calls. The inflate overloads build the view tree and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind resolves all fifteen required ids
 * below the root and passes them, with the root cast to FrameLayout, to the private constructor.
 * If any id is absent, bind throws NullPointerException naming that id. Otherwise every public
 * field is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Only bind constructs this class. Each field refers to a view inside the single tree passed to
 * bind and stays meaningful only while that tree is in use.
 */
public final class ActivityProfileCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout profileCardBackContainer;

  @NonNull
  public final CustomTextView profileCardBackText;

  @NonNull
  public final CustomTextView profileCardFrontCategory;

  @NonNull
  public final LinearLayout profileCardFrontContainer;

  @NonNull
  public final CustomTextView profileCardFrontExpire;

  @NonNull
  public final LinearLayout profileCardFrontExpireContainer;

  @NonNull
  public final ImageView profileCardFrontInfo;

  @NonNull
  public final CustomTextView profileCardFrontName;

  @NonNull
  public final CustomTextView profileCardFrontNumber;

  @NonNull
  public final ImageView profileCardFrontOneWorld;

  @NonNull
  public final ImageView profileCardFrontPassbook;

  /**
   * A ProgressBar rather than an image. bind matches it by id alone, so the layout must declare it
   * as a ProgressBar or a subclass, or the assignment fails at run time.
   */
  @NonNull
  public final ProgressBar profileCardFrontPassbookLoading;

  @NonNull
  public final ImageView profileCardFrontQR;

  @NonNull
  public final CustomTextView profileCardFrontSince;

  @NonNull
  public final ImageView profileCardQRBig;

  private ActivityProfileCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout profileCardBackContainer, @NonNull CustomTextView profileCardBackText,
      @NonNull CustomTextView profileCardFrontCategory,
      @NonNull LinearLayout profileCardFrontContainer,
      @NonNull CustomTextView profileCardFrontExpire,
      @NonNull LinearLayout profileCardFrontExpireContainer,
      @NonNull ImageView profileCardFrontInfo, @NonNull CustomTextView profileCardFrontName,
      @NonNull CustomTextView profileCardFrontNumber,
      @NonNull ImageView profileCardFrontOneWorld, @NonNull ImageView profileCardFrontPassbook,
      @NonNull ProgressBar profileCardFrontPassbookLoading,
      @NonNull ImageView profileCardFrontQR, @NonNull CustomTextView profileCardFrontSince,
      @NonNull ImageView profileCardQRBig) {
    this.rootView = rootView;
    this.profileCardBackContainer = profileCardBackContainer;
    this.profileCardBackText = profileCardBackText;
    this.profileCardFrontCategory = profileCardFrontCategory;
    this.profileCardFrontContainer = profileCardFrontContainer;
    this.profileCardFrontExpire = profileCardFrontExpire;
    this.profileCardFrontExpireContainer = profileCardFrontExpireContainer;
    this.profileCardFrontInfo = profileCardFrontInfo;
    this.profileCardFrontName = profileCardFrontName;
    this.profileCardFrontNumber = profileCardFrontNumber;
    this.profileCardFrontOneWorld = profileCardFrontOneWorld;
    this.profileCardFrontPassbook = profileCardFrontPassbook;
    this.profileCardFrontPassbookLoading = profileCardFrontPassbookLoading;
    this.profileCardFrontQR = profileCardFrontQR;
    this.profileCardFrontSince = profileCardFrontSince;
    this.profileCardQRBig = profileCardQRBig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not the parent.
    // The parent only supplies layout params. Attaching, when asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_profile_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id set.
    int id;
    // Before each lookup, id is set to the view about to be searched. A break at any step
    // therefore leaves id naming the first view that was not found, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.profileCardBackContainer;
      // The search covers the views below rootView but not rootView itself, and yields null when
      // the id is absent.
      LinearLayout profileCardBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCardBackContainer == null) {
        break missingId;
      }

      id = R.id.profileCardBackText;
      CustomTextView profileCardBackText = ViewBindings.findChildViewById(rootView, id);
      if (profileCardBackText == null) {
        break missingId;
      }

      id = R.id.profileCardFrontCategory;
      CustomTextView profileCardFrontCategory = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontCategory == null) {
        break missingId;
      }

      id = R.id.profileCardFrontContainer;
      LinearLayout profileCardFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontContainer == null) {
        break missingId;
      }

      id = R.id.profileCardFrontExpire;
      CustomTextView profileCardFrontExpire = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontExpire == null) {
        break missingId;
      }

      id = R.id.profileCardFrontExpireContainer;
      LinearLayout profileCardFrontExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontExpireContainer == null) {
        break missingId;
      }

      id = R.id.profileCardFrontInfo;
      ImageView profileCardFrontInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontInfo == null) {
        break missingId;
      }

      id = R.id.profileCardFrontName;
      CustomTextView profileCardFrontName = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontName == null) {
        break missingId;
      }

      id = R.id.profileCardFrontNumber;
      CustomTextView profileCardFrontNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontNumber == null) {
        break missingId;
      }

      id = R.id.profileCardFrontOneWorld;
      ImageView profileCardFrontOneWorld = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontOneWorld == null) {
        break missingId;
      }

      id = R.id.profileCardFrontPassbook;
      ImageView profileCardFrontPassbook = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontPassbook == null) {
        break missingId;
      }

      id = R.id.profileCardFrontPassbookLoading;
      ProgressBar profileCardFrontPassbookLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontPassbookLoading == null) {
        break missingId;
      }

      id = R.id.profileCardFrontQR;
      ImageView profileCardFrontQR = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontQR == null) {
        break missingId;
      }

      id = R.id.profileCardFrontSince;
      CustomTextView profileCardFrontSince = ViewBindings.findChildViewById(rootView, id);
      if (profileCardFrontSince == null) {
        break missingId;
      }

      id = R.id.profileCardQRBig;
      ImageView profileCardQRBig = ViewBindings.findChildViewById(rootView, id);
      if (profileCardQRBig == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException from this cast, even though every child was found.
      return new ActivityProfileCardBinding((FrameLayout) rootView, profileCardBackContainer,
          profileCardBackText, profileCardFrontCategory, profileCardFrontContainer,
          profileCardFrontExpire, profileCardFrontExpireContainer, profileCardFrontInfo,
          profileCardFrontName, profileCardFrontNumber, profileCardFrontOneWorld,
          profileCardFrontPassbook, profileCardFrontPassbookLoading, profileCardFrontQR,
          profileCardFrontSince, profileCardQRBig);
    }
    // getResourceName converts the int id into its package:id/name text. For example, a missing
    // profileCardQRBig view gives a message ending in id/profileCardQRBig.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported at bind time with the view's resource name, so a layout variant
    // lacking one of these ids fails immediately instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
