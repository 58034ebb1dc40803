package com.avast.android.batterysaver.tracking;

import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the LoggingWriter, via TrackingModule.provideLoggingWriter, from the Tracker supplied by
 * analyticsProvider.
 */
public final class TrackerFactory implements Factory<LoggingWriter> {
  private final TrackingModule module;

  private final Provider<Tracker> analyticsProvider;

  @Override
public LoggingWriter get() {  
    return provideLoggingWriter();
  }

  /**
   * The asserts are checked only when assertions are enabled.
   */
  public TrackerFactory(TrackingModule module, Provider<Tracker> analyticsProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public LoggingWriter provideLoggingWriter() {  
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLoggingWriter(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingWriter> create(TrackingModule module, Provider<Tracker> analyticsProvider) {  
    return new TrackerFactory(module, analyticsProvider);
  }
}
