/*
 * Empty class: it declares no fields or methods, so it holds no data.
 */
package com.us150804.youlife.mine.mvp.model.entity;

public class HouseInfoOwnerSharePeople {
}
