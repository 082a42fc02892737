package com.quanorex.checkin.ui;

public class CheckinFields {

    /**
     * Keys naming the frequent flyer company and number fields.
     */
    public static class FrequentFlyer {

		public static final String company = "ffCompany";
		public static final String number = "ffNumber";

	}

}
