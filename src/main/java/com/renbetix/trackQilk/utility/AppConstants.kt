/*
 * Collects app-wide values: permission request codes, the app directory name, the type names for
 * each kind of form field, and the keys and file-type tags for field values.
 */
package com.renbetix.trackQilk.utility

/**
 * Holds the constants used in the whole app.
 */
object AppConstants {
    val CUSTOM_CAMERA_IMAGE = 20
    /**
     * The three request codes differ, so a permission result can be matched to the camera, storage
     * or location request that started it.
     */
    const val RQ_PERMISITION_CAMERA = 100
    const val RQ_PERMISITION_STORAGE = 101
    const val RQ_PERMISITION_LOCATION = 102
    val APP_DIR_NAME = "TrackQlik"
    /**
     * Capitalization varies between values, such as "Number" and "signature", and Kotlin string
     * equality is case-sensitive by default, so each value must be used exactly as written.
     */
    const val FIELD_NUMBER: String = "Number"
    const val FIELD_EMAIL: String = "Email"
    const val FIELD_PRICE_TOTAL: String = "Price Total"
    const val FIELD_DATE: String = "Date"
    const val FIELD_DROP_DOWN: String = "Dropdown"
    const val FIELD_SIGNATURE: String = "signature"
    const val FIELD_SECTION_HEADER: String = "section_header"
    const val FIELD_NOTE: String = "notes"
    const val FIELD_CUSTOMER_SIGNATURE: String = "customer_signature"
    const val FIELD_PRODUCT: String = "Product"
    const val FIELD_LABEL: String = "Text"
    const val FIELD_IMAGE: String = "Image"
    const val FIELD_IMAGE_HEADER: String = "image_header"
    const val FIELD_NOTES_HEADER: String = "notes_header"
    const val FIELD_PHONE: String = "Telephone"
    const val FIELD_TABLE: String = "Table"
    const val FIELD_EDIt_TEXT: String = "Text"
    const val FIELD_URL: String = "URL"
    const val FIELD_DOCUMENT: String = "Document"
    const val FIELD_CHECKBOX: String = "Checkbox"
    const val FIELD_RADIO_BUTTON: String = "Radio Button"
    const val FIELD_MULTI_SELECTION: String = "Multiple Selection Dropdown"
    const val FIELD_BARCODE: String = "Barcode"
    const val FIELD_QR: String = "QR Code"
    const val FIELD_FACE_AUTH: String = "Face Authentication"
    const val FIELD_GRAND_TOTAL: String = "Grand Total"
    const val FIELD_PRICE_TABLE: String = "Price Table"

    const val KEY_EDIT_TEXT_VALUE = "et_value"
    const val KEY_DROP_DOWN_VALUE = "sp_value"
    const val KEY_IMAGES = "image_uri"
    const val KEY_IMAGE_CAPTION = "image_caption"

    const val FILE_TYPE_DOCUMENT = "file"
    const val FILE_TYPE_IMAGE = "image"
}
