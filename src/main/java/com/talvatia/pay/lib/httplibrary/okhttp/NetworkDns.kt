/*
 * Resolves host names for OkHttp, going through a chosen Android Network when one has been set and
 * through the system resolver otherwise. One process-wide instance holds that choice, so
 * setNetwork changes lookups for every client using it.
 */
package com.talvatia.pay.lib.httplibrary.okhttp

import android.net.Network

import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class NetworkDns private constructor() : Dns {

    companion object {

        private var sInstance: NetworkDns? = null

        @JvmStatic
        fun getInstance(): NetworkDns {
            if (sInstance == null) {
                sInstance = NetworkDns()
            }
            return sInstance!!
        }
    }

    private var mNetwork: Network? = null

    fun setNetwork(network: Network?) {
        mNetwork = network
    }

    fun getNetwork(): Network? = mNetwork

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // A set network handles the lookup alone, with no fallback to the system resolver.
        mNetwork?.let {
            return it.getAllByName(hostname).asList()
        }

        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // Turns a NullPointerException from the system lookup into UnknownHostException, the
            // failure OkHttp expects from a Dns.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname")
        }
    }

}
