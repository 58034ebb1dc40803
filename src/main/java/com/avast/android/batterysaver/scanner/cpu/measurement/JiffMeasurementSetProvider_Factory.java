package com.avast.android.batterysaver.scanner.cpu.measurement;

import android.content.Context;

import com.avast.android.batterysaver.scanner.foreground.ForegroundApps;
import com.avast.android.batterysaver.scanner.rating.SystemPackageProcesses;
import com.avast.android.batterysaver.util.PackageUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new JiffMeasurementSetProvider on every get(), pulling each dependency fresh from its
 * own provider.
 */
public final class JiffMeasurementSetProvider_Factory
    implements Factory<JiffMeasurementSetProvider> {
  private final Provider<Context> context;
  private final Provider<ForegroundApps> foregroundApps;
  private final Provider<SystemPackageProcesses> systemPackageProcesses;
  private final Provider<PackageUtil> packageUtil;

  public JiffMeasurementSetProvider_Factory(
      Provider<Context> context,
      Provider<ForegroundApps> foregroundApps,
      Provider<SystemPackageProcesses> systemPackageProcesses,
      Provider<PackageUtil> packageUtil) {
    assert context != null;
    this.context = context;
    assert foregroundApps != null;
    this.foregroundApps = foregroundApps;
    assert systemPackageProcesses != null;
    this.systemPackageProcesses = systemPackageProcesses;
    assert packageUtil != null;
    this.packageUtil = packageUtil;
  }

  @Override
  public JiffMeasurementSetProvider get() {
    // The argument order must match the JiffMeasurementSetProvider constructor: context,
    // foreground apps, system package processes, package util.
    return new JiffMeasurementSetProvider(
        context.get(), foregroundApps.get(), systemPackageProcesses.get(), packageUtil.get());
  }

  public static Factory<JiffMeasurementSetProvider> create(
      Provider<Context> context,
      Provider<ForegroundApps> foregroundApps,
      Provider<SystemPackageProcesses> systemPackageProcesses,
      Provider<PackageUtil> packageUtil) {
    return new JiffMeasurementSetProvider_Factory(
        context, foregroundApps, systemPackageProcesses, packageUtil);
  }
}
