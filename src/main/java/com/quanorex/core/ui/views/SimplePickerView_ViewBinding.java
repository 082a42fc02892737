/*
 * Binds a SimplePickerView's collection view, found under the simplePickerCollectionView id, and
 * drops it on unbind.
 */
package com.quanorex.core.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public class SimplePickerView_ViewBinding implements Unbinder {
  private SimplePickerView target;

  public SimplePickerView_ViewBinding(SimplePickerView target) {
    this(target, target);
  }

  public SimplePickerView_ViewBinding(SimplePickerView target, View source) {
    this.target = target;

    // The field name and the layout id differ; the quoted text names the field, so a failed lookup
    // reports which field it could not fill.
    target.collectionView = Utils.findRequiredViewAsType(source, R.id.simplePickerCollectionView, "field 'collectionView'", ImpCollectionView.class);
  }

  @Override
  public void unbind() {
    SimplePickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionView = null;
  }
}
