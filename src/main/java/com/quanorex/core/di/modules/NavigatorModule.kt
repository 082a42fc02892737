/*
 * Supplies navigators for injection. Most providers return Kotlin object declarations, so every
 * request gets that one object. The rest construct a new instance on each request. The concrete
 * types returned here are the ones NavigatorModuleBinder's @Binds methods map onto navigator
 * interfaces.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.common.navigation.AncillariesNavigator
import com.quanorex.android.common.common.navigation.SearchTripsNavigator
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.core.androidUtils.AirShuttleNavigatorImpl
import com.quanorex.core.androidUtils.AncillariesNavigatorImpl
import com.quanorex.core.androidUtils.CustomHandleFlowNavigatorImpl
import com.quanorex.core.androidUtils.InitialNavigatorImpl
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.androidUtils.PassengerNavigatorImpl
import com.quanorex.core.androidUtils.PaymentNavigatorImpl
import com.quanorex.core.androidUtils.SearchTripsNavigatorImpl
import com.quanorex.core.androidUtils.WebViewNavigatorImpl
import dagger.Module
import dagger.Provides

@Module
class NavigatorModule {

    /**
     * No constructor call: Navigator is a Kotlin object, so the same instance is returned on every
     * request even without a scope.
     */
    @Provides
    fun providesNavigator() : Navigator {
        return Navigator
    }

    @Provides
    fun providesPaymentNavigator() : PaymentNavigatorImpl {
        return PaymentNavigatorImpl
    }

    @Provides
    fun providesWebViewNavigator() : WebViewNavigatorImpl {
        return WebViewNavigatorImpl
    }

    @Provides
    fun bindPassengerNavigator() : PassengerNavigatorImpl {
        return PassengerNavigatorImpl
    }

    @Provides
    fun bindInitialNavigator() : InitialNavigatorImpl {
        return InitialNavigatorImpl
    }

    @Provides
    fun bindBookingNavigator() : BookingNavigator {
        return BookingNavigator
    }

    /**
     * Unlike the object-backed providers above, each request here constructs a new
     * AirShuttleNavigatorImpl.
     */
    @Provides
    fun bindAirShuttleNavigator(): AirShuttleNavigator {
        return AirShuttleNavigatorImpl()
    }

    @Provides
    fun bindAncillariesNavigator(): AncillariesNavigator {
        return AncillariesNavigatorImpl()
    }

    @Provides
    fun bindSearchTripNavigator() : SearchTripsNavigator {
        return SearchTripsNavigatorImpl()
    }

    @Provides
    fun bindCustomHandleFlowNavigator(): CustomHandleFlowNavigatorImpl {
        return CustomHandleFlowNavigatorImpl
    }
}
