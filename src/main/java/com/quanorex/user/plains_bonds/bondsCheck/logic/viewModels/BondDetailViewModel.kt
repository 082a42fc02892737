/*
 * Six display-ready strings describing one bond, one per detail label.
 */
package com.quanorex.user.plains_bonds.bondsCheck.logic.viewModels

data class BondDetailViewModel(
    val code: String,
    val remainingValue: String,
    val companies: String,
    val dateLimit: String,
    val remainingUses: String,
    val useHistory: String,
)
