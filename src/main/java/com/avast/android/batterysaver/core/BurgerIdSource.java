package com.avast.android.batterysaver.core;

/**
 * Supplies an id string; each implementation decides where it comes from.
 */
public interface BurgerIdSource {
  String getBurgerId();
}
