/*
 * Login body that Gson writes under the keys Email, Pwd and AccountType; by default, fields left
 * null are omitted.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class LoginRequest {
    @SerializedName("Email")
    var email: String? = null

    @SerializedName("Pwd")
    var pwd: String? = null

    @SerializedName("AccountType")
    var accountType: String? = null
}
