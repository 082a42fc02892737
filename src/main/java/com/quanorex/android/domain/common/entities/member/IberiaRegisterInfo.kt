/*
 * Registration result: email, identifier, a login-success flag, and which of the two Program
 * values applies.
 */
package com.quanorex.android.domain.common.entities.member

data class IberiaRegisterInfo(
    val email: String,
    val identifier: String,
    val isLoginOk: Boolean,
    val program: Program
) {
    enum class Program {
        IberiaPlus,
        IberiaZero
    }
}
