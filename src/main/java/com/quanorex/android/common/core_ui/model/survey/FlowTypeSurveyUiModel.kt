/*
 * Declares three constant flow kinds used by survey UI models.
 */
package com.quanorex.android.common.core_ui.model.survey

enum class FlowTypeSurveyUiModel { BKI, CKI, IBERIA_PASS }
