package com.avast.android.batterysaver.tracking;

import com.avast.android.batterysaver.core.LoggingTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks TrackingModule for a LoggingTracker.
 */
public final class LoggingTrackerFactory implements Factory<LoggingTracker> {
  private final TrackingModule module;

  @Override
public LoggingTracker get() {  
    return provideLoggingTracker();
  }

  public LoggingTrackerFactory(TrackingModule module) {  
    assert module != null;
    this.module = module;
  }

  public LoggingTracker provideLoggingTracker() {  
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideLoggingTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingTracker> create(TrackingModule module) {  
    return new LoggingTrackerFactory(module);
  }
}
