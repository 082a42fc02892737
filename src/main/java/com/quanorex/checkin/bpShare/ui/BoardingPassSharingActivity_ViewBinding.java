/*
 * Wires BoardingPassSharingActivity's two collection views and share button to child views found
 * by id, routes share taps to onSubmitClick, and undoes all of it in unbind before releasing the
 * base binding.
 */
package com.quanorex.checkin.bpShare.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.CollectionView;
import com.quanorex.core.ui.views.CustomTextButton;

public class BoardingPassSharingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BoardingPassSharingActivity target;

  private View shareButtonView;

  public BoardingPassSharingActivity_ViewBinding(BoardingPassSharingActivity target) {
    // With no root given, the lookups run from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BoardingPassSharingActivity_ViewBinding(final BoardingPassSharingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.sharingMethodCollectionView = Utils.findRequiredViewAsType(source, R.id.sharingMethodCollectionView, "field 'sharingMethodCollectionView'", CollectionView.class);
    target.passengerEmailCollectionView = Utils.findRequiredViewAsType(source, R.id.passengerEmailCollectionView, "field 'passengerEmailCollectionView'", CollectionView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onSubmitClick'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", CustomTextButton.class);
    // The raw button view is kept separately so unbind can still remove its listener after the
    // target's field is cleared.
    shareButtonView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // one quick double tap does not run onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoardingPassSharingActivity target = this.target;
    // A second unbind throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharingMethodCollectionView = null;
    target.passengerEmailCollectionView = null;
    target.shareButton = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    super.unbind();
  }
}
