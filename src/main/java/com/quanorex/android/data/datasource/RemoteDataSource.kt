/*
 * Empty marker type; implementors gain the tryPerform error-mapping extension.
 */
package com.quanorex.android.data.datasource

interface RemoteDataSource
