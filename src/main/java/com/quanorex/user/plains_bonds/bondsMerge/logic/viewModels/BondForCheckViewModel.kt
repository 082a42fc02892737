/*
 * Selectable bond row; isCheck is mutable so selection toggles in place.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels

class BondForCheckViewModel (
        val order: Int,
        val code: String,
        val date: String,
        val amount: String,
        var isCheck: Boolean)
