package com.quanorex.startup

import android.content.Context
import androidx.startup.Initializer
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import java.util.ArrayList

class CalbedexMeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Initialises CalbedexMe in its EU environment at app start-up, with no dependencies on
        // other initializers.
        CalbedexMe.Companion.init(
            context,
            "YOUR_STORIFYME_API_KEY",
            "YOUR_STORIFYME_ACCOUNT_ID",
            CalbedexMeEnv.EU
        )
    }

    override fun dependencies() : List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
