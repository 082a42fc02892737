/*
 * Three nullable strings that default to empty, not null, when omitted.
 */
package com.quanorex.core.entities.user

class LargeFamilyData( val discountType : String? = "", val documentIdentifier : String? = "",
					   val postCode : String? = "" )
