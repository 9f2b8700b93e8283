/*
 * Gives each task submission its short code, and all twelve codes differ. Several share a first
 * letter, such as S and St or P and Pi, so codes must be matched in full, not by prefix.
 */
package com.renbetix.trackQilk.enums

enum class SubmitAction(val value: String) {
    SUBMIT_START("St"),
    SUBMIT_ACCEPT("Ac"),
    SUBMIT_FAIL("F"),
    SUBMIT_ACKNOWLEDGE("Ak"),
    SUBMIT_DECLINE("D"),
    SUBMIT_CANCEL("C"),
    SUBMIT_SUCCESS("S"),
    SUBMIT_ARRIVED("Ar"),
    SUBMIT_PICKUP("Pi"),
    SUBMIT_PAUSE("P"),
    SUBMIT_RESUME("R"),
    SUBMIT_RESCHEDULE("Re")

}
