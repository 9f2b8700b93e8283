/*
 * Key and token that VoiceItHelper uses when no user data is stored.
 */
package com.renbetix.trackQilk.faceauth

object VoiceItConfigs {

    const val API_KEY = "YOUR_VOICEIT_API_KEY"
    const val API_TOKEN = "YOUR_VOICEIT_API_TOKEN"
}
