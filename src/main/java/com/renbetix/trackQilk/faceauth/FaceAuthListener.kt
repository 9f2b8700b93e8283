/*
 * Callbacks for face registration, user creation, authentication success and failure;
 * NotEnrolledUsersActivity implements them.
 */
package com.renbetix.trackQilk.faceauth

import com.renbetix.trackQilk.model.FaceAuthResponse

interface FaceAuthListener{
    fun onRegisterSuccess()
    fun onFailure(message: String)
    fun onUserCreatedSuccess(userId: String)
    fun authSuccess(result: FaceAuthResponse)
}
