package com.avast.android.batterysaver.db;

import dagger.Module;

@Module
public class DbModule {
}
