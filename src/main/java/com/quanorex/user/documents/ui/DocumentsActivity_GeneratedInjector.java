/*
 * Declares the injection hook a Dagger component implements for DocumentsActivity.
 */
package com.quanorex.user.documents.ui;

public interface DocumentsActivity_GeneratedInjector {
  void injectDocumentsActivity(DocumentsActivity documentsActivity);
}
