/*
 * Static helpers that open DetailActivity: getIntent() builds an explicit intent with no extras,
 * start() launches it, and startWithFlags() adds flags chosen by the caller before launching.
 */
package com.quanorex.flightStatus.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class DetailActivityStarter {

    public static Intent getIntent(Context context) {
        return new Intent(context, DetailActivity.class);
    }

    /**
     * On Android, starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
     * which startWithFlags can supply.
     */
    public static void start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
    }

    /**
     * addFlags ORs the bits into the intent, so passing 0 launches exactly as start() does.
     */
    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void fill(DetailActivity target, Bundle bundle) {

    }

    public static void save(DetailActivity target, Bundle bundle) {

    }
}
