/*
 * Marker interface with no members; implementing it gives a data source access to the tryPerform
 * helpers.
 */
package com.quanorex.android.data.core.datasource

interface RemoteDataSource
