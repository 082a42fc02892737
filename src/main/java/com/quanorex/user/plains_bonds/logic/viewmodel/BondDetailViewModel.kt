/*
 * Holds one bond's detail fields, each already formatted as a display string.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

data class BondDetailViewModel(

        val code: String,
        val remainingValue: String,
        val companies: String,
        val dateLimit: String,
        val remainingUses: String,
        val useHistory: String,


        )
