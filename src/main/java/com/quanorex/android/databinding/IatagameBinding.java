/*
 * Binds layout iatagame, a LinearLayout root, to eight required children: six CustomTextView
 * fields, one LinearLayout and one CustomTextButton. inflate creates the root and passes it to
 * bind. bind finds iatagameairport, the four numbered option views, iatagameoptions, iatagamescore
 * and iatagamestart in that order. It builds the binding only when all eight are present;
 * otherwise it throws, naming the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class IatagameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView iatagameairport;

  /**
   * The four numbered fields share one type and are found by four separate lookups. Nothing in
   * this class groups them into a collection or ties them to iatagameoptions.
   */
  @NonNull
  public final CustomTextView iatagameoption1;

  @NonNull
  public final CustomTextView iatagameoption2;

  @NonNull
  public final CustomTextView iatagameoption3;

  @NonNull
  public final CustomTextView iatagameoption4;

  @NonNull
  public final LinearLayout iatagameoptions;

  @NonNull
  public final CustomTextView iatagamescore;

  @NonNull
  public final CustomTextButton iatagamestart;

  /**
   * Six parameters share the type CustomTextView. Their order must match the call in bind, since
   * swapping two of them compiles and binds the wrong view to a field.
   */
  private IatagameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView iatagameairport, @NonNull CustomTextView iatagameoption1,
      @NonNull CustomTextView iatagameoption2, @NonNull CustomTextView iatagameoption3,
      @NonNull CustomTextView iatagameoption4, @NonNull LinearLayout iatagameoptions,
      @NonNull CustomTextView iatagamescore, @NonNull CustomTextButton iatagamestart) {
    this.rootView = rootView;
    this.iatagameairport = iatagameairport;
    this.iatagameoption1 = iatagameoption1;
    this.iatagameoption2 = iatagameoption2;
    this.iatagameoption3 = iatagameoption3;
    this.iatagameoption4 = iatagameoption4;
    this.iatagameoptions = iatagameoptions;
    this.iatagamescore = iatagamescore;
    this.iatagamestart = iatagamestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IatagameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IatagameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not parent, is what bind receives.
    // parent, if present, still shapes the root's layout params, and a true attachToParent needs
    // it to be non-null.
    View root = inflater.inflate(R.layout.iatagame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IatagameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iatagameairport;
      CustomTextView iatagameairport = ViewBindings.findChildViewById(rootView, id);
      if (iatagameairport == null) {
        break missingId;
      }

      // The option views are checked in numeric order, so when several are missing, the
      // lowest-numbered one is named in the exception.
      id = R.id.iatagameoption1;
      CustomTextView iatagameoption1 = ViewBindings.findChildViewById(rootView, id);
      if (iatagameoption1 == null) {
        break missingId;
      }

      id = R.id.iatagameoption2;
      CustomTextView iatagameoption2 = ViewBindings.findChildViewById(rootView, id);
      if (iatagameoption2 == null) {
        break missingId;
      }

      id = R.id.iatagameoption3;
      CustomTextView iatagameoption3 = ViewBindings.findChildViewById(rootView, id);
      if (iatagameoption3 == null) {
        break missingId;
      }

      id = R.id.iatagameoption4;
      CustomTextView iatagameoption4 = ViewBindings.findChildViewById(rootView, id);
      if (iatagameoption4 == null) {
        break missingId;
      }

      // iatagameoptions is checked only after all four option text views. A layout missing both an
      // option view and this container therefore reports the option id.
      id = R.id.iatagameoptions;
      LinearLayout iatagameoptions = ViewBindings.findChildViewById(rootView, id);
      if (iatagameoptions == null) {
        break missingId;
      }

      id = R.id.iatagamescore;
      CustomTextView iatagamescore = ViewBindings.findChildViewById(rootView, id);
      if (iatagamescore == null) {
        break missingId;
      }

      // The CustomTextButton is the last lookup; every earlier child must already exist for its
      // absence to be the one reported.
      id = R.id.iatagamestart;
      CustomTextButton iatagamestart = ViewBindings.findChildViewById(rootView, id);
      if (iatagamestart == null) {
        break missingId;
      }

      // All eight children were found; the cast still throws ClassCastException when the root is
      // not a LinearLayout.
      return new IatagameBinding((LinearLayout) rootView, iatagameairport, iatagameoption1,
          iatagameoption2, iatagameoption3, iatagameoption4, iatagameoptions, iatagamescore,
          iatagamestart);
    }
    // Example: with iatagamescore absent and the seven earlier lookups successful, id holds
    // iatagamescore and the message ends in id/iatagamescore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
