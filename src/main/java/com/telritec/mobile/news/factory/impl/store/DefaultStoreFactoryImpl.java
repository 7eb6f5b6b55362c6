/*
 * Default store implementation with no behaviour; IStoreFactory declares no methods.
 */
package com.telritec.mobile.news.factory.impl.store;

import com.telritec.mobile.news.factory.interfaces.IStoreFactory;

public class DefaultStoreFactoryImpl implements IStoreFactory {
}
