/*
 * Age categories that PassengerModel maps its type string onto, defaulting to ADULT.
 */
package com.quanorex.android.domain.common.entities.common

enum class PassengerType {
	ADULT,
	CHILD,
	INFANT
}
