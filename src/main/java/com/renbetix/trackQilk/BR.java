/*
 * Holds one public constant, _all, set to zero.
 */
package com.renbetix.trackQilk;

public class BR {
  public static final int _all = 0;
}
