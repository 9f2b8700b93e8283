/*
 * Numbers the form field kinds from 1 to 16 in the order they are declared; each value is one more
 * than its ordinal, e.g. LABEL has ordinal 0 and value 1.
 */
package com.renbetix.trackQilk.enums

enum class FieldType(val value: Int) {
    LABEL(1), EDIT_FIELD(2), DROPDOWN_FIELD(3),CHECKBOX_FIELD(4),IMAGE_FIELD(5),
    BARCODE_FIELD(6),NUMBER_FIELD(7), EMAIL_FIELD(8),URL_FIELD(9),PHONE_FIELD(10),DATE_FIELD(11), TABLE_FIELD(
        12
    ),DOCUMENT_FIELD(13),NOTES_HEADER_FIELD(14),NOTES_FIELD(15), FIELD_IMAGE_HEADER(16)

}
