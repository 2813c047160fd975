/*
 * Serializable class with no fields or methods, so it holds no data.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

public class ResilistBean implements Serializable {
}
