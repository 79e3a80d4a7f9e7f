/*
 * Holds the push-message permission name, prefixed by the BuildConfig application id.
 */
package com.calnelin.dadloan;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.qhwl.xhh.web.bbdk.permission.JPUSH_MESSAGE";
  }
}
