/*
 * Binds R.layout.activity_aviosnotannotated_list: inflate builds the tree and passes its root to
 * bind, which finds the seven child views by id and returns a binding only when every lookup
 * succeeds. A missing id ends in a NullPointerException with its resource name, and getRoot hands
 * back the RelativeLayout root for the caller to attach or display.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Wraps: [
 * - R.layout.activity_aviosnotannotated_list,
 * ]
 */
public final class ActivityAviosnotannotatedListBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. bind casts it to RelativeLayout, so a root of another
   * ViewGroup class passes the lookups and then fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyAviosNotAnnotatedList;

  @NonNull
  public final LinearLayout lyAviosNotAnnotatedListAddButton;

  @NonNull
  public final LinearLayout lyAviosNotAnnotatedListEmpty;

  @NonNull
  public final LinearLayout lyInvitationListAdd;

  @NonNull
  public final RecyclerView rvAviosNotAnnotatedList;

  @NonNull
  public final CustomTextView searchPlaceholderText;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  /**
   * Called only from bind once every view is known to be non-null. Arguments are matched by
   * position, so their order must follow the parameter list.
   */
  private ActivityAviosnotannotatedListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyAviosNotAnnotatedList,
      @NonNull LinearLayout lyAviosNotAnnotatedListAddButton,
      @NonNull LinearLayout lyAviosNotAnnotatedListEmpty,
      @NonNull LinearLayout lyInvitationListAdd,
      @NonNull RecyclerView rvAviosNotAnnotatedList,
      @NonNull CustomTextView searchPlaceholderText,
      @NonNull CustomTextView searchPlaceholderTitle) {
    this.rootView = rootView;
    this.lyAviosNotAnnotatedList = lyAviosNotAnnotatedList;
    this.lyAviosNotAnnotatedListAddButton = lyAviosNotAnnotatedListAddButton;
    this.lyAviosNotAnnotatedListEmpty = lyAviosNotAnnotatedListEmpty;
    this.lyInvitationListAdd = lyInvitationListAdd;
    this.rvAviosNotAnnotatedList = rvAviosNotAnnotatedList;
    this.searchPlaceholderText = searchPlaceholderText;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAviosnotannotatedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAviosnotannotatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout's root and not the
    // parent. Attaching is done below, only when asked, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_aviosnotannotated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAviosnotannotatedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a null result breaks out with id naming the
    // missing view, and the error code after the block reports it.
    missingId: {
      id = R.id.lyAviosNotAnnotatedList;
      RelativeLayout lyAviosNotAnnotatedList = ViewBindings.findChildViewById(rootView, id);
      if (lyAviosNotAnnotatedList == null) {
        break missingId;
      }

      id = R.id.lyAviosNotAnnotatedListAddButton;
      LinearLayout lyAviosNotAnnotatedListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (lyAviosNotAnnotatedListAddButton == null) {
        break missingId;
      }

      id = R.id.lyAviosNotAnnotatedListEmpty;
      LinearLayout lyAviosNotAnnotatedListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyAviosNotAnnotatedListEmpty == null) {
        break missingId;
      }

      // This id is written with underscores while the field name is not, so search the layout for
      // ly_invitation_list_add rather than for the field name.
      id = R.id.ly_invitation_list_add;
      LinearLayout lyInvitationListAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyInvitationListAdd == null) {
        break missingId;
      }

      id = R.id.rvAviosNotAnnotatedList;
      RecyclerView rvAviosNotAnnotatedList = ViewBindings.findChildViewById(rootView, id);
      if (rvAviosNotAnnotatedList == null) {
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

      // Reached only when all seven lookups returned non-null views.
      return new ActivityAviosnotannotatedListBinding((RelativeLayout) rootView,
          lyAviosNotAnnotatedList, lyAviosNotAnnotatedListAddButton, lyAviosNotAnnotatedListEmpty,
          lyInvitationListAdd, rvAviosNotAnnotatedList, searchPlaceholderText,
          searchPlaceholderTitle);
    }
    // Converts the failed id into its resource name, so the message names the first absent view in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
