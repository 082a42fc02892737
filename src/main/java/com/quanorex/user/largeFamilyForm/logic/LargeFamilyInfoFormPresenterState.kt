/*
 * Holds the editable large-family form values and turns them into a DiscountsDataModel whose
 * resident part is copied from the given discounts.
 */
package com.quanorex.user.largeFamilyForm.logic

import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.user.info.logic.entities.DiscountsDataModel

class LargeFamilyInfoFormPresenterState( var type: String = "",
                                         var docNumber: String = "",
                                         var community: String = "",
                                         var formDirty: Boolean = false ){

    /**
     * Computed once from the constructor values; later edits to the fields do not change it.
     */
    var newForm: Boolean = type.isEmpty() && docNumber.isEmpty() && community.isEmpty()
    var deleteForm: Boolean = false

    fun buildRequest(discounts: DiscountsDataModel, communities: List<Community>?): DiscountsDataModel{

        var description: String? = null
        if (communities != null) {
            val index = communities.firstOrNull { it.value == community }
            description = index?.description
        }

        // A community that is not in the list, or a null list, gives an empty description; for
        // example, community "X" with no match produces the code ("", "X").
        if(description == null) description = ""

        val communityCode = DiscountsDataModel.FamilyDiscount.CommunityCode(description, community)
        val familyData = DiscountsDataModel.FamilyDiscount(communityCode, docNumber, type)
        val residentData = discounts.residentDiscount

        return DiscountsDataModel(familyDiscount = familyData,residentDiscount = residentData)
    }
}
