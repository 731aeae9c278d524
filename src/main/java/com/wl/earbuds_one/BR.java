/*
 * Gives each data-binding variable name a fixed integer id, starting at zero.
 */
package com.wl.earbuds_one;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int viewModel = 2;
  public static final int viewmodel = 3;
}
