/*
 * Mutable holder for an alarm number and string parameters, defaulting to zero and an empty list.
 */
package com.quanorex.core.entities.user

class Alarm( var number : Int = 0, var params : List<String> = listOf() )
{
	companion object
	{
		const val DUMBO = 11
	}
}
