/*
 * Builds the explicit Intent that opens PassengersAndSegmentsActivity and launches it from a given
 * Context, either as is or with caller-chosen Intent flags added first.
 */
package com.quanorex.checkin.results.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PassengersAndSegmentsActivityStarter {
    public static Intent getIntent(Context context) {
        return new Intent(context, PassengersAndSegmentsActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(getIntent(context));
    }

    /**
     * addFlags ORs the given bits into those already on the Intent, so passing zero launches
     * exactly as start does.
     */
    public static void startWithFlags(Context context, int flags) {
        Intent startActivityIntent = getIntent(context);
        startActivityIntent.addFlags(flags);
        context.startActivity(startActivityIntent);
    }

    public static void fill(PassengersAndSegmentsActivity target, Bundle state) {
    }

    public static void save(PassengersAndSegmentsActivity target, Bundle state) {
    }
}
