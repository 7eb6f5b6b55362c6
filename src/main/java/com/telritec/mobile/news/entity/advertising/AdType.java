/*
 * The two kinds of ad: IMU and native.
 */
package com.telritec.mobile.news.entity.advertising;

public enum AdType {
    IMU, NATIVE_AD
}
