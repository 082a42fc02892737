/*
 * Tracks whether the device has a Wi-Fi or cellular network and exposes the result as a
 * three-state status held in a StateFlow. The constructor registers a network callback and then
 * takes a snapshot from the active network. After that, the callback sets Connection when a
 * matching network reports capabilities, and NoConnection when the last tracked one is lost.
 * isDataConnected treats both Connection and UserAcceptation as connected, so acceptNoConnection
 * makes later checks pass until the next network event.
 */
package com.quanorex.core.net.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.quanorex.android.common.common.connection.IConnectionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ConnectionManager @Inject constructor(private val context: Context) : IConnectionManager {
    /**
     * Starts as UserAcceptation, but init replaces it at once with the snapshot from
     * getCurrentConnection.
     */
    private var connectionStatus = MutableStateFlow<com.quanorex.android.common.common.connection.ConnectionStatus>(
        com.quanorex.android.common.common.connection.ConnectionStatus.UserAcceptation)
    /**
     * Looked up from the context on every access rather than cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        val networkRequest = getNetworkRequest()
        connectivityManager.registerNetworkCallback(networkRequest,NetworkCallback())
        // Any active network counts here, whatever its transport, while the callback filters on
        // Wi-Fi and cellular.
        connectionStatus.update { getCurrentConnection() }
    }

    private fun getCurrentConnection(): com.quanorex.android.common.common.connection.ConnectionStatus {
        return if(connectivityManager.activeNetwork!=null) {
            com.quanorex.android.common.common.connection.ConnectionStatus.Connection
        }else{
            com.quanorex.android.common.common.connection.ConnectionStatus.NoConnection
        }
    }

    private fun getNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
    }

    override fun isDataConnected(): Boolean {
        return connectionStatus.value != com.quanorex.android.common.common.connection.ConnectionStatus.NoConnection
    }

    override fun acceptNoConnection() {
        connectionStatus.value = com.quanorex.android.common.common.connection.ConnectionStatus.UserAcceptation
    }

    private inner class NetworkCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Holds networks that have reported Wi-Fi or cellular capabilities and have not yet been
         * lost; because it is a set, repeated capability updates add each network only once.
         */
        private val networks = mutableSetOf<Network>()
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networks.add(network)
                connectionStatus.value = com.quanorex.android.common.common.connection.ConnectionStatus.Connection
            }

        }

        override fun onLost(network: Network) {
            // Sets NoConnection only once no matching network is still up.
            super.onLost(network)
            networks.remove(network)
            if (networks.isEmpty())
                connectionStatus.value = com.quanorex.android.common.common.connection.ConnectionStatus.NoConnection
        }
    }


}
