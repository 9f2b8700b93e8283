/*
 * Declares an empty public class with no fields or methods.
 */
package com.renbetix.trackQilk;

public class DataBindingTriggerClass {
}
