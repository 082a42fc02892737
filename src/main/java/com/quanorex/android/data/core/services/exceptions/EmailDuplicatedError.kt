/*
 * Marker IOException with no message, recognized only by its type.
 */
package com.quanorex.android.data.core.services.exceptions

import java.io.IOException

class EmailDuplicatedError: IOException()
