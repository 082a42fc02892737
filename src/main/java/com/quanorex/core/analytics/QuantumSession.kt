/*
 * Holds one mutable session string for the whole process, created lazily by getInstance.
 */
package com.quanorex.core.analytics

class QuantumSession private constructor() {
    var session: String? = null

    companion object {
        @Volatile
        private var instance: QuantumSession? = null

        /**
         * Synchronized, so concurrent first calls still create only one instance; reads and writes
         * of session are not synchronized.
         */
        @Synchronized
        fun getInstance() = instance ?: run {
            instance = QuantumSession()
            instance!!
        }
    }
}
