/*
 * Binds the eleven child views of the activity_account_info layout, a ConstraintLayout root, to
 * public final fields. Callers obtain it through an inflate overload, which inflates the layout
 * and forwards the root to bind, or through bind on a root they inflated themselves. bind resolves
 * the children by id one after another; the first absent id ends the search and is reported in a
 * NullPointerException, so no instance is built with a view missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

/**
 * Only bind creates instances, which is what guarantees that every public field refers to a view
 * that was found.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * The bound root, cast from the view passed to bind; a root of any other type throws a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView configAccountScroll;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvFormGestDI;

  @NonNull
  public final TextView tvPoliticaProteccionDatos;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View vSeparatorForbidden;

  /**
   * Private, so callers cannot build an instance from views that bind has not checked.
   */
  private ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView configAccountScroll, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView tvFormGestDI, @NonNull TextView tvPoliticaProteccionDatos,
      @NonNull View vSeparatorForbidden) {
    this.rootView = rootView;
    this.configAccountScroll = configAccountScroll;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvFormGestDI = tvFormGestDI;
    this.tvPoliticaProteccionDatos = tvPoliticaProteccionDatos;
    this.vSeparatorForbidden = vSeparatorForbidden;
  }

  /**
   * Returns the ConstraintLayout type instead of the interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens in the next step, so
    // the view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that the throw after the block can name it.
    int id;
    // Each failed lookup breaks out to the throw; the return inside is reached only when all
    // eleven lookups found a view.
    missingId: {
      id = R.id.configAccountScroll;
      ScrollView configAccountScroll = ViewBindings.findChildViewById(rootView, id);
      if (configAccountScroll == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvFormGestDI;
      TextView tvFormGestDI = ViewBindings.findChildViewById(rootView, id);
      if (tvFormGestDI == null) {
        break missingId;
      }

      id = R.id.tvPoliticaProteccionDatos;
      TextView tvPoliticaProteccionDatos = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticaProteccionDatos == null) {
        break missingId;
      }

      id = R.id.vSeparatorForbidden;
      View vSeparatorForbidden = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorForbidden == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, configAccountScroll,
          imageView, imageView2, textView2, textView3, textView4, textView6, textView7,
          tvFormGestDI, tvPoliticaProteccionDatos, vSeparatorForbidden);
    }
    // Example: if everything up to textView4 is found but textView6 is not, id holds
    // R.id.textView6, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
