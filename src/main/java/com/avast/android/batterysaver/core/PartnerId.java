package com.avast.android.batterysaver.core;

/**
 * The partner id of the installation, sent with feed requests and store links.
 */
public interface PartnerId {

    String getId();
}
