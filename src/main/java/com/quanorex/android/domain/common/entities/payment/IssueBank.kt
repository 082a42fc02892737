/*
 * Serializable holder of IssueBankOption entries, each a value-compared pair of bank and id.
 */
package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

class IssueBank(val options: List<IssueBankOption>) : Serializable {

    data class IssueBankOption(val bank: String, val id: String) : Serializable
}
