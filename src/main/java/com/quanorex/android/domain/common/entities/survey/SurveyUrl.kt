package com.quanorex.android.domain.common.entities.survey

/**
 * The full survey address, host and every parameter already joined.
 */
data class SurveyUrl(val url: String)
