/*
 * Declares a Retrofit call that looks up one IP address, passing the address and the key as query
 * parameters.
 */
package com.calrevex.tracker.numbertracker.interfaces

import com.calrevex.tracker.numbertracker.models.IPinformation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The IP-information API on Constants.getBaseURL_IPCheck(): GET /?ip=..&auth=<Constants.getIPfindKey()>. */
interface WebService {
    @GET("/")
    fun getInfoByIP(@Query("ip") ip: String, @Query("auth") key: String): Call<IPinformation>
}
