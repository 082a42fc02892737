/*
 * Creates, starts and restores the launch of LoginActivity, carrying an optional invitation code
 * and a Flow. getIntent and the start methods put these into intent extras under two fixed keys.
 * save writes the activity's current values into the saved-instance Bundle under the same keys,
 * and fill reads them back, preferring the Bundle over the intent. Because fill and save share the
 * keys, a value survives recreation only if both use them.
 */
package com.quanorex.user.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class LoginActivityStarter {
    private static final String INVITATION_CODE_KEY = "com.quanorex.user.login.ui.invitationCodeStarterKey";

    private static final String FLOW_KEY = "com.quanorex.user.login.ui.flowStarterKey";

    /**
     * Saved state wins over the intent: if the Bundle holds code "A" and the intent holds "B", the
     * activity gets "A". When neither holds a key, that activity field is left as it was. The
     * casts assume the stored value is a Flow or null.
     */
    public static void fill(LoginActivity activity, Bundle savedState) {
        Intent intent = activity.getIntent();
        if (savedState != null && savedState.containsKey(INVITATION_CODE_KEY)) {
            activity.setInvitationCode(savedState.getString(INVITATION_CODE_KEY));
        } else if (intent.hasExtra(INVITATION_CODE_KEY)) {
            activity.setInvitationCode(intent.getStringExtra(INVITATION_CODE_KEY));
        }
        if (savedState != null && savedState.containsKey(FLOW_KEY)) {
            activity.flow = (Flow) savedState.getSerializable(FLOW_KEY);
        } else if (intent.hasExtra(FLOW_KEY)) {
            activity.flow = (Flow) intent.getSerializableExtra(FLOW_KEY);
        }
    }

    /**
     * putString stores the key even when the code is null, so after a save, fill takes the saved
     * null instead of any intent extra.
     */
    public static void save(LoginActivity activity, Bundle bundle) {
        bundle.putString(INVITATION_CODE_KEY, activity.getInvitationCode());
        bundle.putSerializable(FLOW_KEY, activity.flow);
    }

    public static Intent getIntent(Context context, String invitationCode, Flow flow) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INVITATION_CODE_KEY, invitationCode);
        intent.putExtra(FLOW_KEY, flow);
        return intent;
    }

    public static void start(Context context, String invitationCode, Flow flow) {
        context.startActivity(getIntent(context, invitationCode, flow));
    }

    /**
     * addFlags ORs the given bits into the intent, which getIntent leaves with no flags of its
     * own.
     */
    public static void startWithFlags(Context context, String invitationCode, Flow flow, int addFlags) {
        Intent intent = getIntent(context, invitationCode, flow);
        intent.addFlags(addFlags);
        context.startActivity(intent);
    }

    /**
     * Sets no invitation code, so on first creation fill leaves the activity's code as it was.
     */
    public static Intent getIntent(Context context, Flow flow) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(FLOW_KEY, flow);
        return intent;
    }

    public static void start(Context context, Flow flow) {
        context.startActivity(getIntent(context, flow));
    }

    public static void startWithFlags(Context context, Flow flow, int addFlags) {
        Intent intent = getIntent(context, flow);
        intent.addFlags(addFlags);
        context.startActivity(intent);
    }
}
