/*
 * Home-modules request body with Avios figures, partner identifiers, a market flag and optional
 * orders.
 */
package com.quanorex.android.data.datasource.home.model

data class HomeModulesRequestApiModel(
    val aviosExpiring: Boolean,
    val totalAvios: Int?,
    val partnerIdentifier: List<String>?,
    val marketCode: Boolean?,
    val orders: List<HomeModulesRequestOrdersApiModel>?
)
