/*
 * Holds a card expiry month and a two-digit year, prints them as "MM/YY" or "MMYY", and parses
 * either form back.
 */
package com.quanorex.common.payment.common.logic.viewmodel;

import java.util.Locale;

public class CardExpiration {
	private final int month;
	private final int year;

	public CardExpiration(int month, int year) {
		this.month = month;
		// Reduces a four-digit year, e.g. 2027 becomes 27; a year already given as 27 stays 27.
		this.year = year % 2000;
	}

	/**
	 * Reads "MM/YY" when there is one slash; otherwise it takes the first four characters as MMYY,
	 * e.g. "0327" gives month 3, year 27. Non-numeric text throws NumberFormatException.
	 */
	public CardExpiration(String cardExpiration) {
		final String[] split = cardExpiration.split("/");
		if (split.length == 2) {
			month = Integer.parseInt(cardExpiration.split("/")[0]);
			year = Integer.parseInt(cardExpiration.split("/")[1]);
		} else {
			month = Integer.parseInt(cardExpiration.substring(0, 2));
			year = Integer.parseInt(cardExpiration.substring(2, 4));
		}
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	private String getMonthAsString() {
		return String.format(Locale.getDefault(), "%02d", month);
	}

	private String getYearAsString() {
		return String.format(Locale.getDefault(), "%02d", year % 100);
	}

	@Override
	public String toString() {
		// Returns an empty string when either part is zero, such as an unset expiry of month 0 and
		// year 0.
		if (month != 0 && year != 0) {
			return getMonthAsString() + "/" + getYearAsString();
		}
		return "";
	}

	public String toPlainString() {
		if (month != 0 && year != 0) {
			return getMonthAsString() + getYearAsString();
		}
		return "";
	}
}
