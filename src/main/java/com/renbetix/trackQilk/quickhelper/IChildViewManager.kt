/*
 * Marker interface that adds no members to IViewManager.
 */
package com.renbetix.trackQilk.quickhelper

interface IChildViewManager : IViewManager {

}
