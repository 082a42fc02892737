package com.quanorex.android.data.dto.home

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.home.HomeModule
import com.quanorex.android.domain.core.DomainMappeable
import java.io.Serializable

data class HomeModulesResponseDTO(
    val modules: List<Module>,
) : Serializable, DomainMappeable<List<HomeModule>> {

    data class Module(
        val code: Code,
        val url: String?,
    ) : Serializable, DomainMappeable<HomeModule> {

        enum class Code {
            SIGNUP_IBPLUS,
            ADD_TRAVEL,
            NEXT_FLIGHT,
            PLAN_SANTANDER,
            AVIOS_INFO,
            PROMO_NEWS,
            SURVEY,
            VOUCHER_MANAGEMENT,
            SPECIAL_FLIGHT,
            RECOMMENDED_DESTINATIONS,
            REELS,
            UNKNOWN,
        }

        /**
         * A constant added to Code without its own branch here goes silently to
         * HomeModule.Code.UNKNOWN, because the else branch catches every value not listed.
         */
        override fun toDomain(): HomeModule = HomeModule(
            code = when (code) {
                Code.SIGNUP_IBPLUS -> HomeModule.Code.SIGNUP_IBPLUS
                Code.ADD_TRAVEL -> HomeModule.Code.ADD_TRAVEL
                Code.NEXT_FLIGHT -> HomeModule.Code.NEXT_FLIGHT
                Code.PLAN_SANTANDER -> HomeModule.Code.PLAN_SANTANDER
                Code.AVIOS_INFO -> HomeModule.Code.AVIOS_INFO
                Code.PROMO_NEWS -> HomeModule.Code.PROMO_NEWS
                Code.SURVEY -> HomeModule.Code.SURVEY
                Code.VOUCHER_MANAGEMENT -> HomeModule.Code.VOUCHER_MANAGEMENT
                Code.SPECIAL_FLIGHT -> HomeModule.Code.SPECIAL_FLIGHT
                Code.RECOMMENDED_DESTINATIONS -> HomeModule.Code.RECOMMENDED_DESTINATIONS
                Code.REELS -> HomeModule.Code.REELS
                else -> HomeModule.Code.UNKNOWN
            },
            url = url,
        )
    }

    override fun toDomain(): List<HomeModule> = modules.toDomain()
}
