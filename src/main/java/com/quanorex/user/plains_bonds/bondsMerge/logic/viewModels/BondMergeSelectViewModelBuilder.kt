/*
 * Maps each bond to an unchecked row. The bond's list index becomes its order, and a missing code,
 * date or value becomes an empty string.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import javax.inject.Inject

class BondMergeSelectViewModelBuilder @Inject constructor(
        private val dateUtils: DateUtils,
        private val localizationUtils: LocalizationUtils
) {
    fun build(listBondsResponse: List<GetBondsInfoResponse.Bond>?): List<BondForCheckViewModel> {
        // Requires a non-null list. Each bond first goes through its bind method with the date and
        // localization helpers.
        var listview: List<BondForCheckViewModel> = listBondsResponse!!.mapIndexed { index, data ->
            val bond = data.bind(dateUtils, localizationUtils)
            BondForCheckViewModel(index,bond.code ?: "",bond.dateLimit ?: "",bond.remainingValue ?: "",false)
        }
        return listview
    }

}
