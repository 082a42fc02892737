/*
 * Wraps the list of ActionDTO values that make up a voluntary refund request.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class VoluntaryRefundRequestDTO(
    val actions: List<ActionDTO>
)
