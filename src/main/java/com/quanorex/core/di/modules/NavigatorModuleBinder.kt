/*
 * Maps concrete navigators to the interfaces screens depend on. Each @Binds method only tells
 * Dagger to satisfy the interface with the concrete type's existing binding, so no instance is
 * created here. AppNavigator has two bindings, told apart by a qualifier.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.common.di.TabBarQualifier
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.navigation.CustomHandleFlowNavigator
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.common.navigation.PassengerNavigator
import com.quanorex.android.common.common.navigation.WebViewNavigator
import com.quanorex.android.features.payment.navigation.PaymentNavigator
import com.quanorex.core.androidUtils.CustomHandleFlowNavigatorImpl
import com.quanorex.core.androidUtils.InitialNavigatorImpl
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.androidUtils.PassengerNavigatorImpl
import com.quanorex.core.androidUtils.PaymentNavigatorImpl
import com.quanorex.core.androidUtils.TabBarNavigator
import com.quanorex.core.androidUtils.WebViewNavigatorImpl
import dagger.Binds
import dagger.Module

@Module
abstract class NavigatorModuleBinder {

    @Binds
    abstract fun bindHomeNavigator(navigator: Navigator) : AppNavigator

    @Binds
    abstract fun bindWebViewNavigator(navigator: WebViewNavigatorImpl) : WebViewNavigator

    @Binds
    @TabBarQualifier
    abstract fun bindTabBarNavigator(navigator: TabBarNavigator) : AppNavigator

    @Binds
    abstract fun bindPaymentNavigator(navigator: PaymentNavigatorImpl) : PaymentNavigator

    @Binds
    abstract fun bindPassengerNavigator(navigator: PassengerNavigatorImpl) : PassengerNavigator

    @Binds
    abstract fun bindInitialNavigator(navigator: InitialNavigatorImpl) : InitialNavigator

    @Binds
    abstract fun bindCustomHandleFlowNavigator (navigator: CustomHandleFlowNavigatorImpl) : CustomHandleFlowNavigator
}
