package com.avast.android.batterysaver.view;

public interface TabDataSource {

    int getCount();

    String getTabKey(int position);

    int getTabIconRes(int position);

    CharSequence getPageTitle(int position);

    boolean isTabSelectable(int position);

}
