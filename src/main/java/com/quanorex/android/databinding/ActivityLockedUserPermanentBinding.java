/*
 * Wraps an inflated activity_locked_user_permanent layout with a RelativeLayout root and
 * references to three of its children: two LinearLayout blocks and a BottomControlsView. The
 * inflate overloads build the tree without attaching it, add it to the parent only when asked, and
 * delegate to bind. bind resolves the three ids in order and throws on the first one that is
 * missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;

public final class ActivityLockedUserPermanentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFirstBlock;

  @NonNull
  public final LinearLayout llSecondBlock;

  @NonNull
  public final BottomControlsView lockedBottomBP;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityLockedUserPermanentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFirstBlock, @NonNull LinearLayout llSecondBlock,
      @NonNull BottomControlsView lockedBottomBP) {
    this.rootView = rootView;
    this.llFirstBlock = llFirstBlock;
    this.llSecondBlock = llSecondBlock;
    this.lockedBottomBP = lockedBottomBP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockedUserPermanentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedUserPermanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_locked_user_permanent, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockedUserPermanentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view exits this block with id holding its id, for example R.id.ll_second_block
    // when only the second block is absent; the message below resolves that id to its resource
    // name.
    missingId: {
      id = R.id.ll_first_block;
      LinearLayout llFirstBlock = ViewBindings.findChildViewById(rootView, id);
      if (llFirstBlock == null) {
        break missingId;
      }

      id = R.id.ll_second_block;
      LinearLayout llSecondBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSecondBlock == null) {
        break missingId;
      }

      id = R.id.lockedBottomBP;
      BottomControlsView lockedBottomBP = ViewBindings.findChildViewById(rootView, id);
      if (lockedBottomBP == null) {
        break missingId;
      }

      return new ActivityLockedUserPermanentBinding((RelativeLayout) rootView, llFirstBlock,
          llSecondBlock, lockedBottomBP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
