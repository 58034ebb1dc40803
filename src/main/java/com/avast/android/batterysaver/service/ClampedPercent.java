package com.avast.android.batterysaver.service;

/**
 * Keeps a value within 0..100. For example, 130 becomes 100 and -5 becomes 0.
 */
public class ClampedPercent
{
  private final int percent;

  public ClampedPercent(int percent)
  {
    if (percent > 100)
      this.percent = 100;
    else if (percent < 0)
      this.percent = 0;
    else
      this.percent = percent;
  }

  public int getPercent()
  {
    return this.percent;
  }
}
