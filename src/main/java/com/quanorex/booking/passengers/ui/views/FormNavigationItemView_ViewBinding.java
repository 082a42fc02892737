/*
 * Binds a FormNavigationItemView's name label and image to child views found by id in a source
 * view, and sets both fields to null on unbind. The itemName field is looked up under the id
 * item_name.
 */
package com.quanorex.booking.passengers.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class FormNavigationItemView_ViewBinding implements Unbinder {
  private FormNavigationItemView target;

  public FormNavigationItemView_ViewBinding(FormNavigationItemView target) {
    this(target, target);
  }

  public FormNavigationItemView_ViewBinding(FormNavigationItemView target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CustomTextView.class);
    target.formItemImageView = Utils.findRequiredViewAsType(source, R.id.formItemImageView, "field 'formItemImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FormNavigationItemView target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.formItemImageView = null;
  }
}
