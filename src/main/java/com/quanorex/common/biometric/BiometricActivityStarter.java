/*
 * Carries the launch arguments of BiometricActivity (a token, a user, a Flow and a dni flag)
 * through an Intent and across state saves. Callers build or start the activity with getIntent,
 * start or startWithFlags. The activity then calls save when its state is saved and fill when it
 * is created, and both use the same four keys.
 */
package com.quanorex.common.biometric;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class BiometricActivityStarter {

    /**
     * Each key is shared by the Intent extras and the saved Bundle, so fill can read either source
     * under one name.
     */
    private final static String TOKEN_KEY = "com.quanorex.common.biometric.tokenStarterKey";
    private final static String USER_KEY = "com.quanorex.common.biometric.userStarterKey";
    private final static String FLOW_KEY = "com.quanorex.common.biometric.flowStarterKey";
    private final static String DNI_KEY = "com.quanorex.common.biometric.dniStarterKey";

    /**
     * For each value, saved state wins over the Intent: after a recreation, the Bundle written by
     * save holds all four keys, so the Intent extras are ignored. If neither source has a key, the
     * setter is not called and the activity keeps what it already holds.
     */
    public static void fill(BiometricActivity activity, Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();

        if (savedInstanceState != null && savedInstanceState.containsKey(TOKEN_KEY)) {
            activity.setToken(savedInstanceState.getString(TOKEN_KEY));
        } else if (intent.hasExtra(TOKEN_KEY)) {
            activity.setToken(intent.getStringExtra(TOKEN_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(USER_KEY)) {
            activity.setUser(savedInstanceState.getString(USER_KEY));
        } else if (intent.hasExtra(USER_KEY)) {
            activity.setUser(intent.getStringExtra(USER_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            activity.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
        } else if (intent.hasExtra(FLOW_KEY)) {
            activity.flow = (Flow) intent.getSerializableExtra(FLOW_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(DNI_KEY)) {
            activity.setDni(savedInstanceState.getBoolean(DNI_KEY));
        } else if (intent.hasExtra(DNI_KEY)) {
            activity.setDni(intent.getBooleanExtra(DNI_KEY, false));
        }
    }

    /**
     * All four keys are written even when a value is null, so a later fill restores that null
     * instead of falling back to the Intent extra.
     */
    public static void save(BiometricActivity biometricActivity, Bundle bundle) {
        bundle.putString(TOKEN_KEY, biometricActivity.getToken());
        bundle.putString(USER_KEY, biometricActivity.getUser());
        bundle.putSerializable(FLOW_KEY, biometricActivity.flow);
        bundle.putBoolean(DNI_KEY, biometricActivity.getDni());
    }



    public static Intent getIntent(Context context, String token, String user, Flow flow, boolean dni) {
        Intent intent = new Intent(context, BiometricActivity.class);
        intent.putExtra(TOKEN_KEY, token);
        intent.putExtra(USER_KEY, user);
        intent.putExtra(FLOW_KEY, flow);
        intent.putExtra(DNI_KEY, dni);
        return intent;
    }

    public static void start(Context context, String token, String user, Flow flow, boolean dni) {
        context.startActivity(getIntent(context, token, user, flow, dni));
    }

    public static void startWithFlags(Context context, String token, String user, Flow flow, boolean dni, int flags) {
        Intent intent = getIntent(context, token, user, flow, dni);
        // addFlags ORs the given bits onto the Intent, which getIntent creates with no flags set.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
