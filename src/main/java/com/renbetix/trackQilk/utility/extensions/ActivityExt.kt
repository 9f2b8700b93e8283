/*
 * Thin AppCompatActivity extensions that pass the activity to ActivityCompat to check, explain and
 * request permissions; request results come back through the activity's permission callback with
 * requestCode.
 */
package com.renbetix.trackQilk.utility.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

fun AppCompatActivity.checkPermission(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission)

fun AppCompatActivity.shouldRequestPermissionRationale(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun AppCompatActivity.requestAllPermissions(permissionsArray:Array<String>,requestCode:Int)=
    ActivityCompat.requestPermissions(this,permissionsArray,requestCode)
