/*
 * Carries a ScanType into StoredCardFormActivity and keeps it across recreation. Every launch
 * method goes through getIntent, which puts the value under SCAN_TYPE_KEY. fill later reads it
 * back onto the activity's scanType field, and save writes that field into the outgoing Bundle so
 * that fill can prefer it when the activity is recreated.
 */
package com.quanorex.user.storedcardform.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.user.storedcards.logic.viewModel.ScanType;

/**
 * Activity Starter
 */
public final class StoredCardFormActivityStarter {

    /**
     * The intent extra and the saved-state Bundle use this same key, so fill looks up either
     * source under one name.
     */
    private static final String SCAN_TYPE_KEY = "com.quanorex.user.storedcardform.ui.scanTypeStarterKey";

    public static void fill(StoredCardFormActivity target, Bundle savedInstanceState) {
        Intent incomingIntent = target.getIntent();
        // Saved state wins over the intent. If the Bundle holds the key, the intent is ignored
        // even when the stored value is null, because save writes the key even for a null
        // scanType. If neither source has the key, scanType keeps its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey(SCAN_TYPE_KEY)) {
            // The cast assumes only a ScanType was stored under this key; any other Serializable
            // here throws ClassCastException.
            target.scanType = (com.quanorex.user.storedcards.logic.viewModel.ScanType)savedInstanceState.getSerializable(SCAN_TYPE_KEY);
        } else {
            if (incomingIntent.hasExtra(SCAN_TYPE_KEY)) {
                target.scanType = (com.quanorex.user.storedcards.logic.viewModel.ScanType)incomingIntent.getSerializableExtra(SCAN_TYPE_KEY);
            }
        }
    }

    public static void save(StoredCardFormActivity target, Bundle toSave) {
        toSave.putSerializable(SCAN_TYPE_KEY, target.scanType);
    }

    public static Intent getIntent(Context context, com.quanorex.user.storedcards.logic.viewModel.ScanType scanType) {
        // Explicit intent that names the activity class, so the system does not resolve the target
        // by action.
        Intent intent = new Intent(context, StoredCardFormActivity.class);
        intent.putExtra(SCAN_TYPE_KEY, scanType);
        return intent;
    }

    public static void start(Context context, com.quanorex.user.storedcards.logic.viewModel.ScanType scanType) {
        context.startActivity(getIntent(context, scanType));
    }

    public static void startWithFlags(Context context, com.quanorex.user.storedcards.logic.viewModel.ScanType scanType, int flags) {
        Intent intent = getIntent(context, scanType);
        // addFlags ORs these flags into any already set; it does not replace them.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity rather than a plain Context, because only an Activity can receive the
     * result under requestCode.
     */
    public static void startForResult(Activity context, com.quanorex.user.storedcards.logic.viewModel.ScanType scanType, int requestCode) {
        context.startActivityForResult(getIntent(context, scanType), requestCode);
    }

    public static void startWithFlagsForResult(Activity context, com.quanorex.user.storedcards.logic.viewModel.ScanType scanType, int requestCode, int flags) {
        Intent intent = getIntent(context, scanType);
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }

}
