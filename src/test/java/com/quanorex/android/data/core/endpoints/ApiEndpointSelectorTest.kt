/*
 * Checks that ApiEndpointSelector turns an endpoint key into a full URL on the release host, and
 * that the BaseUrlOverride system property, when set, swaps only the host while each key keeps its
 * path. The property is cleared before the test and put back afterwards, so the outcome does not
 * depend on how other tests left it.
 */
package com.quanorex.android.data.core.endpoints

import com.quanorex.core.net.BaseUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class ApiEndpointSelectorTest {

    // Other tests of the run point the program at the servers' stand-in; this one starts unset and puts that back.
    private val saved: String? = System.getProperty(BaseUrlOverride.PROPERTY)

    @Before
    fun clearSetting() {
        System.clearProperty(BaseUrlOverride.PROPERTY)
    }

    @After
    fun restoreSetting() {
        if (saved == null) System.clearProperty(BaseUrlOverride.PROPERTY) else System.setProperty(BaseUrlOverride.PROPERTY, saved)
    }

    @Test
    fun keysResolveToTheReleaseHostsUnlessTheSettingPointsElsewhere() {
        assertEquals(
            "https://services.airline.example/api/cim-home/rs/v3/",
            ApiEndpointSelector().getApiEndpointForKey("cim-home-rs").formedUrl
        )
        System.setProperty(BaseUrlOverride.PROPERTY, "http://127.0.0.1:8089/")
        val selector = ApiEndpointSelector()
        assertEquals("http://127.0.0.1:8089/api/cim-home/rs/v3/", selector.getApiEndpointForKey("cim-home-rs").formedUrl)
        assertEquals("http://127.0.0.1:8089/api/my-trips/", selector.getApiEndpointForKey("my-trips").formedUrl)
    }
}
