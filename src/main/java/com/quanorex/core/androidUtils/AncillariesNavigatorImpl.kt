/*
 * Implements AncillariesNavigator by opening screens from the given activity: special meals
 * through an explicit intent, web pages through a starter helper.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent
import com.quanorex.android.common.navigation.AncillariesNavigator
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.entities.Flow

class AncillariesNavigatorImpl : AncillariesNavigator {

    override fun navigateToSpecialMeals(fromActivity: Activity, flowType: String) {
        val intent = Intent(fromActivity, SpecialMealsActivity::class.java)
        // flowType must be a name that Flow.valueOf accepts; the converted value is put under the
        // "flow" extra for the opened screen.
        intent.putExtra("flow", Flow.valueOf(flowType))
        fromActivity.startActivity(intent)
    }

    override fun navigateToWebview(fromActivity: Activity, url: String) {
        IberiaWebActivityStarter.start(fromActivity, url)
    }
}
