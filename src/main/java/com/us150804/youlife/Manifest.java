/*
 * Holds the app's custom JPUSH_MESSAGE permission string as a constant.
 */
package com.us150804.youlife;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.us150804.youlife.permission.JPUSH_MESSAGE";
  }
}
