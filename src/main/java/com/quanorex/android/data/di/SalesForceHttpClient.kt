/*
 * Holds an OkHttpClient in a distinct type, so injection can tell it apart from a plain
 * OkHttpClient.
 */
package com.quanorex.android.data.di

import okhttp3.OkHttpClient

class SalesForceHttpClient(val client: OkHttpClient) {
}
