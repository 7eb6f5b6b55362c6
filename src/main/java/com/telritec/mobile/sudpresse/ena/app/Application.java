/*
 * Wires the app to its factory implementations. When bindFactories runs it registers five classes
 * with FactoryManager: three local ones for navigation, look and feel and subscriptions, and two
 * shared BE ones for the store and analytics.
 */
package com.telritec.mobile.sudpresse.ena.app;

import com.telritec.mobile.news.be.AbstractBEApplication;
import com.telritec.mobile.news.be.factoryimpl.BEAnalyticsFactoryImpl;
import com.telritec.mobile.news.be.factoryimpl.BEStoreFactoryImpl;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.mobile.sudpresse.ena.factoryimpl.SudpresseLookAndFeelImpl;
import com.telritec.mobile.sudpresse.ena.factoryimpl.SudpresseNavigationFactoryImpl;
import com.telritec.mobile.sudpresse.ena.factoryimpl.SudpresseSubscriptionFactoryImpl;

public class Application extends AbstractBEApplication {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void bindFactories() {
        // Only Class objects are passed here, not instances.
        FactoryManager.setNavigationFactory(SudpresseNavigationFactoryImpl.class);
        FactoryManager.setLookAndFeelFactory(SudpresseLookAndFeelImpl.class);
        FactoryManager.setAbstractStoreFactory(BEStoreFactoryImpl.class);
        FactoryManager.setAnalyticsFactory(BEAnalyticsFactoryImpl.class);
        FactoryManager.setSubscriptionManagerFactory(SudpresseSubscriptionFactoryImpl.class);
    }
}
