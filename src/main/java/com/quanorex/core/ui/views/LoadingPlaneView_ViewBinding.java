/*
 * Binds the plane image, loading text and container of a LoadingPlaneView from a source view, and
 * releases those three references on unbind, after which the binding cannot be unbound again.
 */
package com.quanorex.core.ui.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class LoadingPlaneView_ViewBinding implements Unbinder {
  private LoadingPlaneView target;

  public LoadingPlaneView_ViewBinding(LoadingPlaneView target) {
    // Passing the target as source searches the view's own children for the ids.
    this(target, target);
  }

  public LoadingPlaneView_ViewBinding(LoadingPlaneView target, View source) {
    this.target = target;

    target.planeImage = Utils.findRequiredViewAsType(source, R.id.planeImage, "field 'planeImage'", AppCompatImageView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loadingTextView, "field 'loadingTextView'", CustomTextView.class);
    // The container must be a RelativeLayout or the lookup throws.
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadingPlaneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planeImage = null;
    target.loadingTextView = null;
    target.loadingContainer = null;
  }
}
