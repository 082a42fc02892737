package com.zenmeto.sdk.mrz_free.view;

/**
 * This interface is used to receive the events that come from the MRZ capture overlay view.
 */
public interface OverlayListener {
  /**
   * Triggers auto focus to the camera.
   */
  void triggerAutoFocus();
}
