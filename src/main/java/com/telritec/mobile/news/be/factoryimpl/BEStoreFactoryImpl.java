/*
 * BE store factory implementation declaring no members of its own.
 */
package com.telritec.mobile.news.be.factoryimpl;

import com.telritec.mobile.news.factory.interfaces.IStoreFactory;

public class BEStoreFactoryImpl implements IStoreFactory {
}
