/*
 * Declares the injection hook a Dagger component implements for DocumentDetailActivity.
 */
package com.quanorex.user.documents.ui;

public interface DocumentDetailActivity_GeneratedInjector {
  void injectDocumentDetailActivity(DocumentDetailActivity documentDetailActivity);
}
