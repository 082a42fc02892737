/*
 * Holds string keys naming the search screen's fields: top text, locator, surname and submit
 * button.
 */
package com.quanorex.trips.common.ui;

public class TripsFields {
    public static class Search{
        public static final String topText = "topText";
        public static final String locatorField = "locatorField";
        public static final String surnameField = "surnameField";
        public static final String submitButtonField = "submitButtonField";
    }
}
