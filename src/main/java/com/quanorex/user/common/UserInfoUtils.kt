/*
 * Helpers for user data that join a full name, convert between resident area numbers, community
 * codes and municipality codes, and pick the resident communities out of a loaded list.
 */
package com.quanorex.user.common

import com.quanorex.core.services.loc.responses.entities.Community

object UserInfoUtils {

	/**
	 * Only area 4 maps to 520018, which gives both descriptions joined by a slash. Any other area,
	 * or null, gives an empty string, and a description not found in communities prints as null.
	 */
	fun getCeutaMelilla(area: Int?, communities: List<Community>): String =
		if (getCommunityCodeForResidentArea(area) == "520018") {
			val ceuta = communities.find { it.value == "510013" }?.description
			val melilla = communities.find { it.value == "520018" }?.description
			"$ceuta/$melilla"
		} else {
			""
		}

	/**
	 * With name A and surname B, a null or empty surname2 gives "A B", and surname2 C gives "A B
	 * C".
	 */
	fun getFullName(name: String, surname: String, surname2: String?): String =
		"$name ${if (surname2.isNullOrEmpty()) "$surname" else "$surname ${surname2}"}"

	// Maps a resident area to its community code
	fun getCommunityCodeForResidentArea(area: Int?): String =
		when (area) {
			2 -> "380380"
			3 -> "070407"
			4 -> "520018"
			5 -> "510013"
			else -> ""
		}

	fun getMunicipalityCodeFromCommunity(communityValue: String): String {
		return when (communityValue) {
			"070407" -> "BP"
			"380380" -> "RC"
			"510013" -> "RE"
			"520018" -> "RM"
			else -> ""
		}
	}

	/**
	 * This reverses getCommunityCodeForResidentArea. An unknown code gives null here, not an empty
	 * string.
	 */
	fun getAreaForCommunity(communityValue: String): Int? =
			when (communityValue) {
				"070407" -> 3
				"380380" -> 2
				"510013" -> 5
				"520018" -> 4
				else -> null
			}

	fun getResidentCommunities(communities: List<Community>): List<Community> {
		// The result keeps this fixed order and leaves out any code not found in communities.
		return listOf("380380", "070407", "520018", "510013").mapNotNull { community ->
			communities.find { it.value == community }
		}
	}
}
