/*
 * Declares the single hook a component uses to inject ContactInfoActivity.
 */
package com.quanorex.user.contactData.ui;

public interface ContactInfoActivity_GeneratedInjector {
  void injectContactInfoActivity(ContactInfoActivity contactInfoActivity);
}
