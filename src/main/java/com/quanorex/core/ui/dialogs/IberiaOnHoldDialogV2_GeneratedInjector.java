/*
 * Dagger entry point declaring the method through which an IberiaOnHoldDialogV2 receives its
 * members.
 */
package com.quanorex.core.ui.dialogs;

public interface IberiaOnHoldDialogV2_GeneratedInjector {
  void injectIberiaOnHoldDialogV2(IberiaOnHoldDialogV2 iberiaOnHoldDialogV2);
}
