/*
 * Passes the new-beneficiary flag to BeneficiaryFormActivity as an intent extra and keeps it
 * across state saves. The start and getIntent overloads that take a boolean store it under one
 * key. fill reads it back into the activity, and save writes it into the outgoing bundle. The
 * overloads without the flag attach no extra, so fill leaves the activity's flag unchanged.
 */
package com.quanorex.user.beneficiaries.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BeneficiaryFormActivityStarter {
  /**
   * One key serves both the intent extra and the saved-state bundle, so fill can look in either.
   */
  private static final String NEW_BENEFICIARY_KEY = "com.quanorex.user.beneficiaries.ui.newBeneficiaryStarterKey";

  /**
   * A saved bundle that holds the key wins over the intent. For example, start(ctx, true) followed
   * by a restore from a bundle saved with false gives false. If neither the bundle nor the intent
   * holds the key, setNewBeneficiary is never called.
   */
  public static void fill(BeneficiaryFormActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(NEW_BENEFICIARY_KEY)) {
      activity.setNewBeneficiary(savedInstanceState.getBoolean(NEW_BENEFICIARY_KEY));
    } else  if (intent.hasExtra(NEW_BENEFICIARY_KEY)) {
      activity.setNewBeneficiary(intent.getBooleanExtra(NEW_BENEFICIARY_KEY, false ));
    }
  }

  /**
   * Always writes the key, so after any save, fill reads the flag from the saved bundle instead of
   * the intent.
   */
  public static void save(BeneficiaryFormActivity activity, Bundle bundle) {
    bundle.putBoolean(NEW_BENEFICIARY_KEY, activity.getNewBeneficiary());
  }

  /**
   * Creates an Intent to start {@link BeneficiaryFormActivity}
   */
  public static Intent getIntent(Context context, boolean newBeneficiary) {
    Intent intent = new Intent(context, BeneficiaryFormActivity.class);
    intent.putExtra(NEW_BENEFICIARY_KEY, newBeneficiary);
    return intent;
  }

  /**
   * Starts {@link BeneficiaryFormActivity}
   */
  public static void start(Context context, boolean newBeneficiary) {
    context.startActivity(getIntent(context, newBeneficiary));
  }

  /**
   * Starts {@link BeneficiaryFormActivity} with intent flags
   */
  public static void startWithFlags(Context context, boolean newBeneficiary, int flags) {
    Intent intent = getIntent(context, newBeneficiary);
    // addFlags ORs the given bits into the intent's existing flags, which getIntent leaves unset.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Creates an Intent to start {@link BeneficiaryFormActivity}
   */
  public static Intent getIntent(Context context) {
    // Carries no flag extra, so an activity started this way keeps whatever flag value it starts
    // with.
    return new Intent(context, BeneficiaryFormActivity.class);
  }

  /**
   * Starts {@link BeneficiaryFormActivity}
   */
  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  /**
   * Starts {@link BeneficiaryFormActivity} with intent flags
   */
  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
