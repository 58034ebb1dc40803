package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;

/**
 * Base type for items that AppListFilter matches by their AppInfo package name.
 */
public abstract class AppInfoHolder {

    public abstract AppInfo getAppInfo();

}
