package com.quanorex.core.services.trm.responses.entities;

/**
 * RequiredFields matches incoming strings against these names exactly, so renaming a constant
 * stops that string from being recognised.
 */
public enum RequiredField {
	// region Basic Data
	GENDER,
	TITLE,
	NAME,
	SURNAME,
	BIRTH_DATE,
	// endregion

	// region Destination Info
	DESTINATION_ADDRESS,
	DESTINATION_CITY,
	DESTINATION_STATE,
	DESTINATION_ZIP,
	DESTINATION_COUNTRY,
	// endregion

	// region Home Info
	HOME_ADDRESS,
	HOME_CITY,
	HOME_STATE,
	HOME_ZIP,
	HOME_COUNTRY,
	// endregion 

	// region Emergency Contact
	EMERGENCY_CONTACT_NAME,
	EMERGENCY_CONTACT_PHONE,
	// endregion 

	// region Birth Info
	NATIONALITY,
	CITY_OF_BIRTH,
	MUNICIPALITY_CODE,
	COMMUNITY_CODE,
	LARGE_FAMILY_NUMBER
	// endregion
}
