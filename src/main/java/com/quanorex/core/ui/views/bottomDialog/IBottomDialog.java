/*
 * Contract for a dialog that callers open with show and close with dismiss.
 */
package com.quanorex.core.ui.views.bottomDialog;

public interface IBottomDialog {
  void show();
  void dismiss();
}
