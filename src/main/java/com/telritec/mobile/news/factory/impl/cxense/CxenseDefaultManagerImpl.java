/*
 * Default manager with no behaviour; its interface declares no methods to implement.
 */
package com.telritec.mobile.news.factory.impl.cxense;

import com.telritec.mobile.news.factory.interfaces.ICxenseManagerFactory;

public class CxenseDefaultManagerImpl implements ICxenseManagerFactory {
}
