/*
 * Holds customer preference options, here just the children's birthdays as a list of strings.
 */
package com.quanorex.core.services.cust.entities

data class CustomerPreferenceOptions(
    val childrensBirthday: List<String>
)
