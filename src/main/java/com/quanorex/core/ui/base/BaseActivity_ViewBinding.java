/*
 * Binds BaseActivity's toolbar, title, extra text, separator and tab bar fields to views found
 * under a root view, and clears them again on unbind. Each lookup is optional, so a layout that
 * lacks one of these views leaves the matching field null instead of failing.
 */
package com.quanorex.core.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quanorex.core.ui.views.CustomTextView;
import com.zenmeto.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // When no root is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, com.quanorex.android.R.id.toolbarTitle, "field 'toolbarTitle'", CustomTextView.class);
    target.toolbarExtraText = Utils.findOptionalViewAsType(source, com.quanorex.android.R.id.toolbarExtraText, "field 'toolbarExtraText'", CustomTextView.class);
    target.toolbarSeparator = source.findViewById(com.quanorex.android.R.id.toolbarSeparator);
    target.tabbar = Utils.findOptionalViewAsType(source, com.quanorex.android.R.id.tabbar, "field 'tabbar'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // The target is set to null first, so a second unbind() throws instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarExtraText = null;
    target.toolbarSeparator = null;
    target.tabbar = null;
  }
}
