/*
 * Holds the form's editable values and loaded lookup lists, and turns them into a
 * DiscountsDataModel for updateDiscounts while keeping the existing family discount.
 */
package com.quanorex.user.residentInfoForm.logic

import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.services.loc.responses.entities.Municipality
import com.quanorex.user.common.UserInfoUtils
import com.quanorex.user.info.logic.entities.DiscountsDataModel

class ResidentInfoFormPresenterState(
    var municipality: String = "",
    var resNumber: String = "",
    var community: String = "",
    var formDirty: Boolean = false
) {

    var deleteForm = false

    /**
     * Evaluated once, from the constructor values. Later edits to the fields do not change it.
     */
    var newForm = municipality.isEmpty() && resNumber.isEmpty() && community.isEmpty()

    var communities = emptyList<Community>()
    var municipalities = emptyList<Municipality>()

    fun buildRequest(discounts: DiscountsDataModel): DiscountsDataModel {
        // Inside the lambda, municipality still names the property, because the local is not in
        // scope in its own initializer. If the code is not in the loaded list, for example because
        // the fetch failed, the code, description and stateCode in the request are all null.
        val municipality = municipalities.firstOrNull { it.code == municipality }

        return DiscountsDataModel(
            familyDiscount = discounts.familyDiscount,
            residentDiscount = DiscountsDataModel.ResidentDiscount(
                communityCode = UserInfoUtils.getAreaForCommunity(
                    community
                ).toString(),
                municipality = DiscountsDataModel.ResidentDiscount.Municipality(
                    municipality?.code,
                    municipality?.description,
                    municipality?.stateCode
                )
            )
        )
    }
}
