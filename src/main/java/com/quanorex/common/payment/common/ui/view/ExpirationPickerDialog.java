/*
 * Shows a dialog with two number pickers for a card's expiry month and two-digit year, and reports
 * the choice as a CardExpiration to a caller-supplied listener when Done is tapped. showDialog
 * builds the dialog, which binds the inflated layout's views, and then stores the listener.
 * onCreate sets both ranges to start at the current month and year. onValueChanged keeps the month
 * minimum in step with the chosen year.
 */
package com.quanorex.common.payment.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanorex.android.R;
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration;
import com.quanorex.core.ui.views.CustomTextButton;

import java.util.Locale;

import org.joda.time.LocalDate;

import rx.functions.Action1;

public class ExpirationPickerDialog extends AlertDialog {

	// Makes sure the expiration date cannot be set lower than the current month/year by setting the minimum values
	// dynamically whenever the values are changed.

	private Action1<CardExpiration> onExpirationDateChangedListener;

	@BindView(R.id.expirationMonth) NumberPicker expirationMonthPicker;
	@BindView(R.id.expirationYear) NumberPicker expirationYearPicker;
	@BindView(R.id.doneButton) CustomTextButton doneButton;

	/**
	 * The context is cast to Activity, so any other context throws ClassCastException. Nothing is
	 * shown while the activity is finishing.
	 */
	public static void showDialog(final Context context, final Action1<CardExpiration> expirationDateChangedListener) {
		if (!((Activity) context).isFinishing()) {
			final ExpirationPickerDialog dialog = new ExpirationPickerDialog(context);
			dialog.setOnExpirationDateChangedListener(expirationDateChangedListener);
			dialog.show();
		}
	}

	private ExpirationPickerDialog(final Context context) {
		super(context);
		init();
	}

	private void init() {
		// Views are inflated with no parent and bound before setView, so the picker fields are
		// already set when onCreate runs.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_expiration_picker, null);
		ButterKnife.bind(this, view);

		setView(view);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		expirationMonthPicker.setFormatter(new ExpirationPickerFormater());
		expirationYearPicker.setFormatter(new ExpirationPickerFormater());

		expirationMonthPicker.setMinValue(LocalDate.now().getMonthOfYear());
		expirationMonthPicker.setValue(LocalDate.now().getMonthOfYear());
		expirationMonthPicker.setMaxValue(12);
		expirationMonthPicker.setWrapSelectorWheel(false);

		// Years run from the current two-digit year up to 99, e.g. a year ending in 31 gives 31 to
		// 99, with no wrapping back to earlier years.
		expirationYearPicker.setMinValue(LocalDate.now().getYear() % 100);
		expirationYearPicker.setValue(LocalDate.now().getYear() % 100);
		expirationYearPicker.setMaxValue(99);
		expirationYearPicker.setWrapSelectorWheel(false);

		expirationMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onValueChanged(picker, newVal));
		expirationYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onValueChanged(picker, newVal));
	}

	/**
	 * Either picker fires this, but only the year matters. In the current year, earlier months are
	 * barred and a too-early month is raised to now; in later years, months start at 1. Wrapping
	 * is turned off again because changing the range can turn it back on.
	 */
	private void onValueChanged(final NumberPicker picker, final int newVal) {
		if (expirationYearPicker.getValue() == LocalDate.now().getYear() % 100) {
			expirationMonthPicker.setMinValue(LocalDate.now().getMonthOfYear());
			if (expirationMonthPicker.getValue() < LocalDate.now().getMonthOfYear()) {
				expirationMonthPicker.setValue(LocalDate.now().getMonthOfYear());
			}
		} else {
			expirationMonthPicker.setMinValue(1);
		}
		expirationMonthPicker.setWrapSelectorWheel(false);
	}

	@OnClick(R.id.doneButton) protected void onDoneButtonClicked() {
		dismiss();
		if (onExpirationDateChangedListener != null) {
			// Rebuilds a four-digit year from the current century, e.g. 2000 + 31 = 2031.
			// CardExpiration then reduces this back to 31.
			int year = LocalDate.now().getYear() / 100 * 100 + expirationYearPicker.getValue();
			onExpirationDateChangedListener.call(new CardExpiration(expirationMonthPicker.getValue(), year));
		}
	}

	private void setOnExpirationDateChangedListener(final Action1<CardExpiration> onExpirationDateChangedListener) {
		this.onExpirationDateChangedListener = onExpirationDateChangedListener;
	}

	/**
	 * Expiration pickers show two digits with leading 0.
	 */
	private class ExpirationPickerFormater implements NumberPicker.Formatter {
		@Override
		public String format(final int value) {
			return String.format(Locale.getDefault(), "%02d", value);
		}
	}
}
