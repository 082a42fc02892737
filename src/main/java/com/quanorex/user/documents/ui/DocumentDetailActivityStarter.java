/*
 * Builds the intents that open DocumentDetailActivity and carries one boolean, the new-document
 * case, under a single extras key. getIntent, start and startWithFlags put the flag on the intent
 * when one is given. fill copies it into the activity, and save writes it to the state Bundle so
 * it survives recreation.
 */
package com.quanorex.user.documents.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class DocumentDetailActivityStarter {
  private static final String NEW_DOCUMENT_CASE_KEY = "com.quanorex.user.documents.ui.newDocumentCaseStarterKey";

  public static void fill(DocumentDetailActivity activity, Bundle state) {
    android.content.Intent intent = activity.getIntent();
    // Saved state is checked before the launching intent, so after recreation the value last saved
    // by save wins over the one the activity was started with. If neither source holds the key,
    // the setter is never called and the activity keeps its own default.
    if(state != null && state.containsKey(NEW_DOCUMENT_CASE_KEY)) {
      activity.setNewDocumentCase(state.getBoolean(NEW_DOCUMENT_CASE_KEY));
    } else if(intent.hasExtra(NEW_DOCUMENT_CASE_KEY)) {
      activity.setNewDocumentCase(intent.getBooleanExtra(NEW_DOCUMENT_CASE_KEY, false));
    }
  }

  public static void save(DocumentDetailActivity activity, Bundle state) {
    state.putBoolean(NEW_DOCUMENT_CASE_KEY, activity.getNewDocumentCase());
  }

  public static Intent getIntent(Context context, boolean newDocumentCase) {
    Intent intent = new Intent(context, com.quanorex.user.documents.ui.DocumentDetailActivity.class);
    intent.putExtra(NEW_DOCUMENT_CASE_KEY, newDocumentCase);
    return intent;
  }

  public static void start(Context context, boolean newDocumentCase) {
    context.startActivity(getIntent(context, newDocumentCase));
  }

  public static void startWithFlags(Context context, boolean newDocumentCase, int flags) {
    Intent intent = getIntent(context, newDocumentCase);
    // addFlags merges the given bits into the intent's existing flags instead of replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * This overload writes no extra, so fill later finds the key in neither source and leaves the
   * activity's flag untouched.
   */
  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, com.quanorex.user.documents.ui.DocumentDetailActivity.class);
    return intent;
  }

  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
