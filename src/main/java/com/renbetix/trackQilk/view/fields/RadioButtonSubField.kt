/*
 * Declares RadioButtonSubField as an empty class with no members or state.
 */
package com.renbetix.trackQilk.view.fields

class RadioButtonSubField {

}
