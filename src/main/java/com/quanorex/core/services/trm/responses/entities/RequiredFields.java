/*
 * A list of field names stored as strings, with methods that convert them to RequiredField
 * constants and filter them into groups (destination, residency, basic, infant). Each group method
 * builds an EnumSet of the constants it cares about and passes it to getRequiredFieldsFromSubset.
 * That method converts each stored name with getEnumOrNull and keeps only the ones in the subset.
 * Names with no matching constant are logged through Timber.wtf and skipped. each uses the same
 * conversion but hands every recognised constant to a callback.
 */
package com.quanorex.core.services.trm.responses.entities;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import rx.functions.Action1;

import timber.log.Timber;

public class RequiredFields extends ArrayList<String> {

	public Set<RequiredField> getDestinationInfoRequiredFields() {
		EnumSet<RequiredField> destinationDataFields = EnumSet.of(
			RequiredField.DESTINATION_ADDRESS,
			RequiredField.DESTINATION_CITY,
			RequiredField.DESTINATION_COUNTRY,
			RequiredField.DESTINATION_STATE,
			RequiredField.DESTINATION_ZIP
		);


		return getRequiredFieldsFromSubset(
			destinationDataFields);
	}

	public Set<RequiredField> getResidencyInfoRequiredFields() {
		EnumSet<RequiredField> residencyDataFields = EnumSet.of(
			RequiredField.HOME_ADDRESS,
			RequiredField.HOME_CITY,
			RequiredField.HOME_COUNTRY,
			RequiredField.HOME_STATE,
			RequiredField.HOME_ZIP
		);

		return getRequiredFieldsFromSubset(residencyDataFields);
	}

	/**
	 * Besides the basic-data constants, this group also includes CITY_OF_BIRTH and NATIONALITY,
	 * which the enum lists under birth info.
	 */
	public Set<RequiredField> getBasicInfoRequiredFields() {
		EnumSet<RequiredField> basicDataFields = EnumSet.of(
			RequiredField.TITLE,
			RequiredField.GENDER,
			RequiredField.NAME,
			RequiredField.SURNAME,
			RequiredField.BIRTH_DATE,
			RequiredField.CITY_OF_BIRTH,
			RequiredField.NATIONALITY
		);

		return getRequiredFieldsFromSubset(basicDataFields);
	}

	/**
	 * The same as the basic group minus TITLE.
	 */
	public Set<RequiredField> getRequiredFieldsForInfant() {
		EnumSet<RequiredField> basicDataFields = EnumSet.of(
			RequiredField.GENDER,
			RequiredField.NAME,
			RequiredField.SURNAME,
			RequiredField.BIRTH_DATE,
			RequiredField.CITY_OF_BIRTH,
			RequiredField.NATIONALITY
		);

		return getRequiredFieldsFromSubset(basicDataFields);
	}

	/**
	 * Compares the constant's string form directly with the stored names, so unknown names are
	 * never logged on this path.
	 */
	public boolean requires(RequiredField field) {
		return super.contains(field.toString());
	}

	/**
	 * Example with the basic subset: for ["NAME","DESTINATION_CITY","FOO"] the result is {NAME}.
	 * DESTINATION_CITY is a known constant outside the subset, so it is dropped silently, while
	 * FOO is logged. The result is a HashSet, so duplicates collapse and order is lost.
	 */
	private HashSet<RequiredField> getRequiredFieldsFromSubset(EnumSet<RequiredField> basicDataFields) {
		RequiredField requiredField;
		HashSet<RequiredField> requiredBasicDataFields = new HashSet<>();

		for (String field : this) {
			requiredField = getEnumOrNull(RequiredField.class, field);

			if (requiredField != null && basicDataFields.contains(requiredField)) {
				requiredBasicDataFields.add(requiredField);
			} else if (requiredField == null) {
				// The field name has no matching RequiredField
				Timber.wtf("No RequiredField found for %s", field);
			}
		}
		return requiredBasicDataFields;
	}

	/**
	 * Calls the action in list order, once per occurrence, so a name stored twice triggers the
	 * action twice.
	 */
	public void each(Action1<RequiredField> action) {
		RequiredField requiredField;

		for (String field : this) {
			requiredField = getEnumOrNull(RequiredField.class, field);

			if (requiredField != null) {
				action.call(requiredField);
			} else {
				Timber.wtf("No RequiredField found for %s", field);
			}
		}
	}

	/**
	 * A linear scan that compares name() exactly, so case must match. A null or unknown name
	 * returns null instead of throwing as Enum.valueOf would.
	 */
	public static <T extends Enum<T>> T getEnumOrNull(Class<T> enumClass, String name) {
		if (name == null) return null;

		for (T value : enumClass.getEnumConstants()) {
			if (value.name().equals(name)) {
				return value;
			}
		}
		return null;
	}
}
