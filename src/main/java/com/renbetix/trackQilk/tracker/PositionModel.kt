package com.renbetix.trackQilk.tracker

/**
 * The body of the agent detail and tracking call, which nothing sends.
 */
class PositionModel
