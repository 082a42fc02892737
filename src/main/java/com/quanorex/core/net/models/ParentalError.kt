/*
 * A fieldless HttpClientError whose class alone identifies the case.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class ParentalError : HttpClientError()
