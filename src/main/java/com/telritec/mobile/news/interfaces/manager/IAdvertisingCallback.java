/*
 * Callback that receives an advertising identifier as a string.
 */
package com.telritec.mobile.news.interfaces.manager;

public interface IAdvertisingCallback {

    void getAdvertisingId(String advertisingId);
}
