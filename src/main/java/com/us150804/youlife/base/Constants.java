/*
 * Holds two string constants for the Baidu secret and API keys.
 */
package com.us150804.youlife.base;

public class Constants {

  public static final String BAIDU_SEC_KEY = "YOUR_BAIDU_SECRET_KEY";
  public static final String API_KEY = "YOUR_BAIDU_API_KEY";
}
