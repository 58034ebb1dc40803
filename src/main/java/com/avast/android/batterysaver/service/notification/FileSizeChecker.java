package com.avast.android.batterysaver.service.notification;

import com.avast.android.batterysaver.settings.DevSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileSizeChecker
{
  private final DevSettings settings;

  @Inject
  public FileSizeChecker(DevSettings settings)
  {
    this.settings = settings;
  }

  public boolean isAboveThreshold(long fileSizeInBytes) {
    // Threshold is given in megabytes; -1 means not set, then 50 MB applies
    float thresholdInMegaBytes = this.settings.getJunkLimit();
    // 52428800 = 50 * 1024 * 1024.
    boolean above50MB = fileSizeInBytes >= 52428800L;

    // A dev threshold of 2.5 gives 2.5 * 1024 * 1024 = 2621440 bytes.
    return (thresholdInMegaBytes != -1.0F) ? fileSizeInBytes >= (thresholdInMegaBytes * 1024.0F * 1024.0F) : above50MB;
  }

  /**
   * 5242880 = 5 * 1024 * 1024 bytes. This ignores the dev setting.
   */
  public static boolean isLargeFile(long fileSizeInBytes)
  {
    return fileSizeInBytes >= 5242880L;
  }
}
