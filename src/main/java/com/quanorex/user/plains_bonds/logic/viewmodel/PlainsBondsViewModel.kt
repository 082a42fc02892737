/*
 * Holds optional text-field models for three plain fields and the bonds field. toString prints a
 * short summary of them.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class PlainsBondsViewModel(

        val plainSAN: TextFieldViewModel?,
        val plainIBC: TextFieldViewModel?,
        val plainECE: TextFieldViewModel?,
        val bonds: TextFieldViewModel?

) {
    /**
     * Prints visible-value lines for plainSAN and plainIBC, then the bonds value. plainECE is not
     * printed, and null fields print as "null".
     */
    override fun toString(): String {
        return "${plainSAN?.visible}-${plainSAN?.value}\n" +
                "${plainIBC?.visible}-${plainIBC?.value}\n" +
                "${bonds?.value}\n"
    }

}
