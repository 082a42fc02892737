/*
 * Three fixed connectivity states, so a when over them needs no else branch.
 */
package com.quanorex.android.common.common.connection

sealed interface ConnectionStatus {
    data object Connection : ConnectionStatus
    data object NoConnection : ConnectionStatus
    data object UserAcceptation : ConnectionStatus
}
