package com.telnelio.isadanislam;

/**
 * A class containing all data binding variable Ids.
 */
public class BR {
  /**
   * Must match the keys in DataBinderMapperImpl.InnerBrLookup; 0 stands for all variables.
   */
  public static final int _all = 0;
  public static final int viewModel = 1;
}
