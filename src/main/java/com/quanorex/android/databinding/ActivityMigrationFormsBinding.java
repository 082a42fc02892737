/*
 * Binds the migration-forms layout, a ScrollView root containing a SimpleCollectionView and a
 * LinearLayout, and exposes them through typed fields. The inflate overloads delegate to bind,
 * which throws before construction unless both children are found.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityMigrationFormsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView migrationsFormsInformation;

  @NonNull
  public final LinearLayout passengerAddInfoWrapper;

  private ActivityMigrationFormsBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView migrationsFormsInformation,
      @NonNull LinearLayout passengerAddInfoWrapper) {
    this.rootView = rootView;
    this.migrationsFormsInformation = migrationsFormsInformation;
    this.passengerAddInfoWrapper = passengerAddInfoWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrationFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrationFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_migration_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrationFormsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their subtrees, not the root itself. The
    // first absent id breaks out of this block with id still set to it.
    missingId: {
      id = R.id.migrationsFormsInformation;
      SimpleCollectionView migrationsFormsInformation = ViewBindings.findChildViewById(rootView, id);
      if (migrationsFormsInformation == null) {
        break missingId;
      }

      id = R.id.passengerAddInfoWrapper;
      LinearLayout passengerAddInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passengerAddInfoWrapper == null) {
        break missingId;
      }

      return new ActivityMigrationFormsBinding((ScrollView) rootView, migrationsFormsInformation,
          passengerAddInfoWrapper);
    }
    // getResourceName turns the int id into the form package:id/entry. So a missing wrapper yields
    // a message ending in id/passengerAddInfoWrapper.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
