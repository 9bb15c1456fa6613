/*
 * Holds the binding variable ids for this module; only _all is declared.
 */
package com.ixvera.iamin;

public class BR {
  public static final int _all = 0;
}
