/*
 * Maps relationship codes and free-text names to the Relationships enum and to display text.
 * getRelationship turns a code into a fixed English word, using singular and gender-specific forms
 * when isIBPlus is set. getRelationsList and getRelationshipFor build Relationship pairs whose
 * descriptions come from LocalizationUtils string resources. Unrecognised input always ends up as
 * OTHERS or "Others".
 */
package com.quanorex.core.models

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils

class Relationship(
        val code: Relationships,
        val description: String
) {
    companion object {


        /**
         * Get a description for an relationship code.
         */
        fun getRelationship(code: String, genre: String, isIBPlus: Boolean): String {
            // Without isIBPlus, plural forms are used and genre is ignored; for example, CHILDREN
            // gives "Sons".
            return if (!isIBPlus) {
                when (code) {
                    "CHILDREN" -> "Sons"
                    "SPOUSE" -> "Spouse"
                    "BROTHERS_SISTERS" -> "Siblings"
                    "PARENTS" -> "Parents"
                    else -> "Others"
                }
            } else {
                // Only siblings depend on genre. Any genre other than "female" or "male", such as
                // an empty one, sends BROTHERS_SISTERS to the else branch, which yields "Others".
                if (code == "BROTHERS_SISTERS" && genre == "female") {
                    "Sister"
                } else if (code == "BROTHERS_SISTERS" && genre == "male") {
                    "Brother"
                } else
                    when (code) {
                        "CHILDREN" -> "Son"
                        "SPOUSE" -> "Spouse"
                        "PARENTS" -> "Parents"
                        else -> "Others"
                    }
            }
        }

        fun getRelationsList(localizationUtils: LocalizationUtils): List<Relationship> {

            // Holds one entry for each of the five enum values, in this order.
            return listOf(
                    Relationship(Relationships.SPOUSE, localizationUtils.get(R.string.label_spouse)),
                    Relationship(Relationships.CHILDREN, localizationUtils.get(R.string.label_children)),
                    Relationship(Relationships.PARENTS, localizationUtils.get(R.string.label_parents)),
                    Relationship(Relationships.BROTHERS_SISTERS, localizationUtils.get(R.string.label_brothers)),
                    Relationship(Relationships.OTHERS, localizationUtils.get(R.string.label_others)))
        }

        fun getRelationshipFor(relationship: String?, localizationUtils: LocalizationUtils): Relationship {
            // Matching is exact and case-sensitive; null or any unlisted text, for example
            // "Daughter", maps to OTHERS.
            return when (relationship) {
                "Mother", "Father", "Parents" -> Relationship(Relationships.PARENTS, localizationUtils.get(R.string.label_parents))
                "Sister", "Siblings", "Brother" -> Relationship(Relationships.BROTHERS_SISTERS, localizationUtils.get(R.string.label_brothers))
                "Spouse", "Husband" -> Relationship(Relationships.SPOUSE, localizationUtils.get(R.string.label_spouse))
                "Son", "Sons" -> Relationship(Relationships.CHILDREN, localizationUtils.get(R.string.label_children))
                else -> Relationship(Relationships.OTHERS, localizationUtils.get(R.string.label_others))
            }
        }
    }

    /**
     * Possible values for the relationship
     */
    enum class Relationships {
        SPOUSE, CHILDREN, PARENTS, BROTHERS_SISTERS, OTHERS
    }
}
