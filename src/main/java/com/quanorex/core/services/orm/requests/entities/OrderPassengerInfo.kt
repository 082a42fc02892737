/*
 * Holds one passenger's data for an order request: id and type, optional contact, ID and
 * frequent-flyer details, a required personal-info block, an optional related passenger id, and
 * optional resident and large-family discount info.
 */
package com.quanorex.core.services.orm.requests.entities

import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.create.IdInfo
import com.quanorex.core.services.orm.responses.entities.create.PersonalInfo
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo

public class OrderPassengerInfo(
    public val passengerId: String,
    public val passengerType: String,
    public val contactInfo: PrimaryContactInfo?,
    public val idInfo: IdInfo?,
    public val personalInfo: PersonalInfo,
    public val relatedPassengerId: String?,
    public val ffInfo: FrequentFlyerInfo?,
    public val residentDiscountInfo: ResidentDiscountInfo?,
    public val largeFamilyDiscountInfo: LargeFamilyDiscountInfo?
)
