/*
 * Holds a single constant, the name of the UTF-8 charset as a string.
 */
package com.us150804.youlife.app.api;

public interface APPAssets {

    String UTF8 = "utf-8";
}
