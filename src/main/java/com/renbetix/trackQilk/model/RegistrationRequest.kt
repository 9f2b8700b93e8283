package com.renbetix.trackQilk.model

/**
 * The body of the registration call, which no screen sends.
 */
class RegistrationRequest
