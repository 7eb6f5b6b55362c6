/*
 * Default analytics implementation with no behaviour, as IAnalyticsFactory declares no methods.
 */
package com.telritec.mobile.news.factory.impl.analytics;

import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;

public class DefaultAnalyticsFactoryImpl implements IAnalyticsFactory {
}
