/*
 * Holds the title, message, button labels, click callbacks, cancelable flag and image resource for
 * a dialog, read back through getters. Both constructors take a title, message, two button labels
 * and two callbacks; one adds an image and always sets cancelable to false, the other takes the
 * cancelable flag and leaves the image at 0.
 */
package com.quanorex.core.utils;

import com.quanorex.core.ui.dialogs.IberiaDialog;

import rx.functions.Action1;

public class IberiaDialogViewModel {

  private String title;
  private String message;
  private String positiveButtonText;
  private String negativeButtonText;
  /**
   * The two click callbacks are final and take an instance of the dialog type as their argument.
   */
  private final Action1<IberiaDialog> onPositiveActionClickListener;
  private final Action1<IberiaDialog> onNegativeActionClickListener;
  private boolean cancelable;
  private int image;

  public IberiaDialogViewModel(String title, String message, String positiveButtonText, String negativeButtonText,
                               Action1<IberiaDialog> onPositiveActionClickListener, Action1<IberiaDialog> onNegativeActionClickListener, int image) {
    this.title = title;
    this.message = message;
    this.positiveButtonText = positiveButtonText;
    this.negativeButtonText = negativeButtonText;
    this.onPositiveActionClickListener = onPositiveActionClickListener;
    this.onNegativeActionClickListener = onNegativeActionClickListener;
    // This constructor offers no way to make the dialog cancelable.
    this.cancelable = false;
    this.image = image;
  }
  public IberiaDialogViewModel(String title, String message, String positiveButtonText,
                               String negativeButtonText, Action1<IberiaDialog> onPositiveActionClickListener,
                               Action1<IberiaDialog> onNegativeActionClickListener, boolean isCancelable) {
    this.title = title;
    this.message = message;
    this.positiveButtonText = positiveButtonText;
    this.negativeButtonText = negativeButtonText;
    this.onPositiveActionClickListener = onPositiveActionClickListener;
    this.onNegativeActionClickListener = onNegativeActionClickListener;
    this.cancelable = isCancelable;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public String getPositiveButtonText() {
    return positiveButtonText;
  }

  public String getNegativeButtonText() {
    return negativeButtonText;
  }

  public Action1<IberiaDialog> getOnPositiveActionClickListener() {
    return onPositiveActionClickListener;
  }

  public Action1<IberiaDialog> getOnNegativeActionClickListener() {
    return onNegativeActionClickListener;
  }

  /**
   * The negative button counts as shown only when both its label and its callback are non-null; a
   * label without a callback is not enough.
   */
  public boolean shouldShowNegativeButton() {
    return negativeButtonText != null && onNegativeActionClickListener != null;
  }

  public boolean isCancelable() {
    return cancelable;
  }

  public int getImage() {
    return image;
  }
}
