/*
 * Declares a public class that has no fields or methods.
 */
package com.us150804.youlife.newview.pautil;

public class NotificatioUtil {
}
