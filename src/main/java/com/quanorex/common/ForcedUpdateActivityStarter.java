/*
 * Builds the Intent that opens ForcedUpdateActivity from a given Context and starts it, optionally
 * with extra Intent flags.
 */
package com.quanorex.common;

import android.content.Context;
import android.content.Intent;

public final class ForcedUpdateActivityStarter {
    public static Intent getIntent(Context packageContext) {
        return new Intent(packageContext, ForcedUpdateActivity.class);
    }

    public static void start(Context packageContext) {
        Intent startIntent = getIntent(packageContext);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, and
        // startWithFlags can supply it.
        packageContext.startActivity(startIntent);
    }

    public static void startWithFlags(Context packageContext, int flags) {
        Intent startIntent = getIntent(packageContext);
        // addFlags ORs the bits into any already set, so passing 0 leaves the intent unchanged.
        startIntent.addFlags(flags);
        packageContext.startActivity(startIntent);
    }

    /**
     * The body is empty, so nothing is read from the bundle into the activity.
     */
    public static void fill(
            com.quanorex.common.ForcedUpdateActivity activity,
            android.os.Bundle savedInstanceState) {}

    /**
     * The body is also empty, so no activity state is written to outState.
     */
    public static void save(
            com.quanorex.common.ForcedUpdateActivity activity, android.os.Bundle outState) {}
}
