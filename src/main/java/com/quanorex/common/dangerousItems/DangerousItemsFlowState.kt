/*
 * Shared flag recording whether the dangerous-items agreement step has been completed.
 */
package com.quanorex.common.dangerousItems

interface DangerousItemsFlowState {
    var dangerousAgreementProcessFinished: Boolean
}
