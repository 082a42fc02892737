package com.quanorex.android.domain.entities.payment

import java.io.Serializable

/**
 * This class holds information about the available banks supported by a payment method
 */
class IssueBank(val options: List<IssueBankOption>):Serializable{

    /**
     * Objects of this class encapsulate the available banks for that method
     *
     * @property bank name of the bank
     * @property id identifier of the bank
     */
    data class IssueBankOption(val bank: String, val id: String):Serializable
}
