/*
 * Ad slots in a section: three IMU and two native.
 */
package com.telritec.mobile.news.entity.advertising;

public enum AdPlacement {
    IMU_SECTION_1, IMU_SECTION_2, IMU_SECTION_3, NATIVE_AD__SECTION_1, NATIVE_AD__SECTION_2
}
