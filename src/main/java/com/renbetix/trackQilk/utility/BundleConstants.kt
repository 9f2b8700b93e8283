/*
 * Gathers the Bundle keys shared between screens and dialogs; AlertOptionDialog reads TITLE,
 * DESCRIPTION, ID and the button keys from its arguments.
 */
package com.renbetix.trackQilk.utility

interface BundleConstants {
    companion object {
        const val BUNDLE = "bundle"
        const val DATA = "data"
        const val RESOURCE_ID = "res_id"
        const val PICK_UP_POINT = "pickUpPoint"
        val ROUTE = "route"
        const val SHOW_ACTIONS = "ShowActions"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val GPS_COORDINATES = "GPSCoordinate"
        val DISTANCE = "distance"
        val FILE_PATH = "file_path"
        /**
         * POSITIVE keys hold "end" strings and NEGATIVE keys hold "start" ones; AlertOptionDialog
         * applies end values to btnOk and start values to btnCancel.
         */
        val POSITIVE_BTN_COLOR = "end_btn_color"
        val POSITIVE_BTN_TEXT = "end_btn_text"
        val NEGATIVE_BTN_COLOR = "start_btn_color"
        val NEGATIVE_BTN_TEXT = "start_btn_text"
        val ALERT_BTN_COLOR = "alert_btn_color"
        val ALERT_BTN_TEXT = "alert_btn_text"
        const val ID = "id"
        val PATH = "path"
        val IS_FILE_UPLOADED = "is_file_uploaded"
        val REMARKS = "remarks"
    }
}
