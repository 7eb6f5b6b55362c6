/*
 * BE analytics factory implementation declaring no members of its own.
 */
package com.telritec.mobile.news.be.factoryimpl;

import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;

public class BEAnalyticsFactoryImpl implements IAnalyticsFactory {
}
