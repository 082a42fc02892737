/*
 * Nested data classes that a converter fills from the accounts response: one member account
 * holding a list of accounts.
 */
package com.quanorex.core.services.prlm.acm.responses

data class MemberAccountsResponse(val memberAccount : MemberAccount) {
  data class MemberAccount(val accounts : List<Account>) {
    /**
     * Dates and amounts stay as strings, and outstandingLoan is the only nullable field.
     */
    data class Account(val lastActivityDate : String,
                       val accountType : String,
                       val accountStatus : String,
                       val balance : Balance,
                       val outstandingLoan : Balance?)

    data class Balance(val amount : String,
                       val currency : String)
  }
}
