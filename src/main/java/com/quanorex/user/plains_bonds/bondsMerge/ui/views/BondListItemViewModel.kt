/*
 * Holds a bond's id and amount, both kept as display text.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui.views

class BondListItemViewModel (val bondId: String, val amount:String)
