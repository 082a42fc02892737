/*
 * Hilt entry point in the activity component; its single method injects the fields of a
 * ManageDocumentsActivity, including the presenter it uses.
 */
package com.quanorex.checkin.apis.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageDocumentsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageDocumentsActivity_GeneratedInjector {
  void injectManageDocumentsActivity(ManageDocumentsActivity manageDocumentsActivity);
}
