/*
 * Holds the nine child views of the activity_claim_list layout under a RelativeLayout root, among
 * them a RecyclerView, a BottomControlsView and separate containers for the list and its empty
 * state. Views are looked up once, in bind. Both inflate overloads call bind after inflating the
 * layout without attaching it during inflation. The private constructor only stores what bind
 * found. Every field is final and non-null, so code that holds the binding can use each view
 * without null checks.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityClaimListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomControlsView buttonsClaims;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout lyClaimList;

  @NonNull
  public final LinearLayout lyClaimListEmpty;

  @NonNull
  public final LinearLayout lyClaimsHeader;

  @NonNull
  public final RecyclerView rvClaimList;

  @NonNull
  public final CustomTextView searchPlaceholderText;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  /**
   * Takes the views bind already checked and stores them unchanged; no lookup happens here.
   */
  private ActivityClaimListBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomControlsView buttonsClaims, @NonNull FrameLayout frameBottom,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout lyClaimList,
      @NonNull LinearLayout lyClaimListEmpty, @NonNull LinearLayout lyClaimsHeader,
      @NonNull RecyclerView rvClaimList, @NonNull CustomTextView searchPlaceholderText,
      @NonNull CustomTextView searchPlaceholderTitle) {
    this.rootView = rootView;
    this.buttonsClaims = buttonsClaims;
    this.frameBottom = frameBottom;
    this.ivEmpty = ivEmpty;
    this.lyClaimList = lyClaimList;
    this.lyClaimListEmpty = lyClaimListEmpty;
    this.lyClaimsHeader = lyClaimsHeader;
    this.rvClaimList = rvClaimList;
    this.searchPlaceholderText = searchPlaceholderText;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the container,
    // while attaching stays with the addView below so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_claim_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups follow field order: if buttonsClaims and frameBottom exist but ivEmpty does not,
      // the break leaves id as R.id.ivEmpty and the remaining six views are never searched.
      id = R.id.buttonsClaims;
      BottomControlsView buttonsClaims = ViewBindings.findChildViewById(rootView, id);
      if (buttonsClaims == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lyClaimList;
      RelativeLayout lyClaimList = ViewBindings.findChildViewById(rootView, id);
      if (lyClaimList == null) {
        break missingId;
      }

      id = R.id.lyClaimListEmpty;
      LinearLayout lyClaimListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyClaimListEmpty == null) {
        break missingId;
      }

      // The resource id is ly_claims_header while the field is lyClaimsHeader, so a failure here
      // shows ly_claims_header in the error message.
      id = R.id.ly_claims_header;
      LinearLayout lyClaimsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyClaimsHeader == null) {
        break missingId;
      }

      id = R.id.rvClaimList;
      RecyclerView rvClaimList = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimList == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderText;
      CustomTextView searchPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderText == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTitle;
      CustomTextView searchPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTitle == null) {
        break missingId;
      }

      // The cast expects the root given to bind to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityClaimListBinding((RelativeLayout) rootView, buttonsClaims, frameBottom,
          ivEmpty, lyClaimList, lyClaimListEmpty, lyClaimsHeader, rvClaimList, searchPlaceholderText,
          searchPlaceholderTitle);
    }
    // Runs only after a break; the message carries the full resource name of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
