package com.avast.android.my;

import android.content.Context;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

/**
 * Built only through MyAvastConfigBuilderImpl, because the constructor is private.
 */
final class MyAvastConfig extends ServiceConfig {
  private final Context context;
  private final OkHttpClient okHttpClient;
  private final String backendUrl;

  /**
   * No null checks here: build() has already rejected any unset field, and the setters reject
   * nulls.
   */
  private MyAvastConfig(Context context, OkHttpClient okHttpClient, String backendUrl) {
    this.context = context;
    this.okHttpClient = okHttpClient;
    this.backendUrl = backendUrl;
  }

  @NotNull
  @Override
  public Context getContext() {
    return context;
  }

  @NotNull
  @Override
  public OkHttpClient getHttpClient() {
    return okHttpClient;
  }

  @NotNull
  @Override
  public String getServerUrl() {
    return backendUrl;
  }

  @Override
  public String toString() {
    return "MyAvastConfig{context=" + context + ", okHttpClient=" + okHttpClient + ", backendUrl=" + backendUrl + "}";
  }

  /**
   * Equal to any ServiceConfig whose context, HTTP client and server URL are equal, not only to
   * another MyAvastConfig.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof ServiceConfig) {
        ServiceConfig other = (ServiceConfig) o;
        if (!context.equals(other.getContext()) || !okHttpClient.equals(other.getHttpClient())
            || !backendUrl.equals(other.getServerUrl())) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    return ((context.hashCode() ^ 0xf4243) * 1000003 ^ okHttpClient.hashCode()) * 1000003 ^ backendUrl.hashCode();
  }

  static final class MyAvastConfigBuilderImpl extends ServiceConfig.Builder {
    private Context context;
    private OkHttpClient okHttpClient;
    private String backendUrl;

    @Override
    public ServiceConfig.Builder setContext(Context context) {
      if (context == null) {
        throw new NullPointerException("Null context");
      }
      this.context = context;
      return this;
    }

    /**
     * This setter is protected, unlike the public context and URL setters.
     */
    @Override
    protected ServiceConfig.Builder setHttpClient(OkHttpClient okHttpClient) {
      if (okHttpClient == null) {
        throw new NullPointerException("Null okHttpClient");
      }
      this.okHttpClient = okHttpClient;
      return this;
    }

    @Override
    public ServiceConfig.Builder setServerUrl(String backendUrl) {
      if (backendUrl == null) {
        throw new NullPointerException("Null backendUrl");
      }
      this.backendUrl = backendUrl;
      return this;
    }

    /**
     * All three properties are required. For example, an unset URL fails with "Missing required
     * properties: backendUrl".
     */
    @Override
    public ServiceConfig build() {
      // collect the names of all properties that were not set
      String missing = "";
      if (context == null) {
        missing = missing + " context";
      }
      if (okHttpClient == null) {
        missing = missing + " okHttpClient";
      }
      if (backendUrl == null) {
        missing = missing + " backendUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MyAvastConfig(context, okHttpClient, backendUrl);
    }
  }
}
