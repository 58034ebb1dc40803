package com.avast.android.batterysaver.core;

/**
 * Marks a service that eu.inmite.android.fw.ServiceLocator may create and keep: one instance per
 * class, built with a Context constructor or a no-argument one.
 */
public interface StorageProvider {
}
