/*
 * Contract for an in-app product: its store id and title string resource.
 */
package com.telritec.mobile.news.entity.inapp;

public interface IInAppProduct {

    String getProductId();

    int getTitleResId();
}
