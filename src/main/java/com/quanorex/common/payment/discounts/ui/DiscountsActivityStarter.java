package com.quanorex.common.payment.discounts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

/**
 * Syncs data on activity from extras and saved state.
 */

public final class DiscountsActivityStarter {

	/**
	 * Fills fields in given activity with extras from its starting intent and saved state.
	 */
	public static void fill(DiscountsActivity activity, Bundle savedInstanceState) {
		// Saved state wins over the intent extra, so a flow restored after recreation replaces the
		// one the activity was started with. If neither bundle holds the key, the flow id is left
		// as it was.
		Intent intent = activity.getIntent();

		// if saved instance state exist, fill data from it
		if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_ID_KEY))
			activity.setFlowId((Flow) savedInstanceState.getSerializable(FLOW_ID_KEY));
			// fill data from intent
		else if (intent.hasExtra(FLOW_ID_KEY))
			activity.setFlowId((Flow) intent.getSerializableExtra(FLOW_ID_KEY));
	}

	/**
	 * Saves data from given activity into given bundle.
	 */
	public static void save(DiscountsActivity activity, Bundle bundle) {
		// This uses the key that fill() reads. A null flow id is still stored, so a later fill()
		// finds the key and restores null.
		bundle.putSerializable(FLOW_ID_KEY, activity.getFlowId());
	}

	/**
	 * Creates intent used to start activity, with extras from caller.
	 */
	public static Intent getIntent(Context context, Flow flowId) {
		Intent intent = new Intent(context, DiscountsActivity.class);
		intent.putExtra(FLOW_ID_KEY, flowId);
		return intent;
	}

	/**
	 * Starts activity with given context as caller and given extras.
	 */
	public static void start(Context context, Flow flowId) {
		Intent intent = getIntent(context, flowId);
		context.startActivity(intent);
	}

	/**
	 * Starts activity with given context as caller, given extras and given intent flags.
	 */
	public static void startWithFlags(Context context, Flow flowId, int flags) {
		Intent intent = getIntent(context, flowId);
		// addFlags adds these bits to the intent's existing flags instead of replacing them.
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * The same key is used for the start extra and for saved state, so fill() reads either source
	 * with one lookup.
	 */
	private static final String FLOW_ID_KEY = "com.quanorex.common.payment.discounts.ui.flowIdStarterKey";
}
