package com.kr.hollyscoffee;

/**
 * Ids of the layouts' binding variables, as the data-binding compiler generates them; the bindings
 * notify and accept their variables under these ids (each layout's item variable is 2, its view
 * model 3).
 */
public class BR {
  /**
   * Id 0 stands for every variable of a binding at once.
   */
  public static final int _all = 0;

  /**
   * Item variables all share 2 because a layout has only one; each binding knows which one by its
   * layout.
   */
  public static final int addressDetail = 2;

  public static final int belnoVexList = 2;

  public static final int coupon = 2;

  public static final int deliveryMenu = 2;

  public static final int event = 2;

  public static final int menuItem = 2;

  public static final int option = 2;

  public static final int optionData = 2;

  public static final int preOrderInfo = 2;

  public static final int rItem = 2;

  public static final int section = 2;

  public static final int store = 2;

  public static final int storeList = 2;

  public static final int wholeCake = 2;

  public static final int viewModel = 3;
}
