/*
 * Moves three strings (checkin id, message and surname) into DuplicatedSurnameActivity and keeps
 * them across recreation. getIntent(), start() and startWithFlags() put the three values on the
 * launching intent as extras. The activity calls fill() during creation to copy them into its
 * fields, and save() when storing instance state. Extras and saved state use the same keys, so
 * whatever save() writes is what fill() reads back.
 */
package com.quanorex.checkin.duplicatedSurname.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class DuplicatedSurnameActivityStarter {
    /**
     * Each key is used both as an intent-extra name and as a saved-state Bundle key.
     */
    private static final String CHECKIN_ID_KEY = "com.quanorex.checkin.duplicatedSurname.ui.checkinIdStarterKey";

    private static final String MESSAGE_KEY = "com.quanorex.checkin.duplicatedSurname.ui.messageStarterKey";

    private static final String SURNAME_KEY = "com.quanorex.checkin.duplicatedSurname.ui.surnameStarterKey";

    /**
     * For each field, a key present in the saved Bundle takes priority over the intent extra. If
     * neither source has the key, the field keeps its current value.
     */
    public static void fill(DuplicatedSurnameActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        // containsKey() is true even when save() stored null. For example, if message was null
        // when state was saved, fill() sets message to null even though the intent still carries a
        // message.
        if (savedInstanceState != null && savedInstanceState.containsKey(CHECKIN_ID_KEY )) {
            target.checkinId  = savedInstanceState.getString(CHECKIN_ID_KEY );
        } else if(intent.hasExtra(CHECKIN_ID_KEY)) {
            target.checkinId  = intent.getStringExtra(CHECKIN_ID_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(MESSAGE_KEY )) {
            target.message  = savedInstanceState.getString(MESSAGE_KEY );
        } else if(intent.hasExtra(MESSAGE_KEY)) {
            target.message  = intent.getStringExtra(MESSAGE_KEY);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(SURNAME_KEY )) {
            target.surname  = savedInstanceState.getString(SURNAME_KEY );
        } else if(intent.hasExtra(SURNAME_KEY)) {
            target.surname  = intent.getStringExtra(SURNAME_KEY);
        }
    }

    /**
     * All three keys are written even for null fields. As a result, after a restore fill() reads
     * every field from the Bundle and none from the intent.
     */
    public static void save(DuplicatedSurnameActivity src, Bundle dest) {
        dest.putString(CHECKIN_ID_KEY , src.checkinId );
        dest.putString(MESSAGE_KEY , src.message );
        dest.putString(SURNAME_KEY , src.surname );
    }

    /**
     * Targets DuplicatedSurnameActivity explicitly and sets no flags. Null arguments are still put
     * as extras, so hasExtra() is later true for them.
     */
    public static Intent getIntent(Context context, String checkinId, String message, String surname) {
        Intent intent = new Intent(context, DuplicatedSurnameActivity.class);
        intent.putExtra(CHECKIN_ID_KEY , checkinId);
        intent.putExtra(MESSAGE_KEY , message);
        intent.putExtra(SURNAME_KEY , surname);
        return intent;
    }

    public static void start(Context context, String checkinId, String message, String surname) {
        context.startActivity(DuplicatedSurnameActivityStarter.getIntent(context, checkinId, message, surname));
    }

    /**
     * getIntent() sets no flags, so addFlags() leaves the intent with exactly the flags passed in.
     * Passing 0 behaves the same as start().
     */
    public static void startWithFlags(Context context, String checkinId, String message, String surname, int flags) {
        Intent intent = DuplicatedSurnameActivityStarter.getIntent(context, checkinId, message, surname);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
