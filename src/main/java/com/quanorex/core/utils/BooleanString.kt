/*
 * Holds the lowercase words "yes" and "no" as fixed values for the two boolean answers.
 */
package com.quanorex.core.utils

enum class BooleanString(val value: String) {
    YES("yes"),
    NO("no");
}
