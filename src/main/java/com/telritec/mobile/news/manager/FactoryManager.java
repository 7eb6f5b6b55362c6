/*
 * Chooses the concrete implementation behind each of the app's factory singletons. Each setter
 * passes a class name to the matching factory's create, then caches what that factory's
 * getInstance returns in a private static field. init installs defaults for navigation, look and
 * feel, access, store, paywall ads and subscriptions. initFortConsent adds cxense and analytics
 * separately. The push factory is set only when a caller invokes setPushManagerFactory. Calling a
 * setter again replaces both the factory's instance and the cached field.
 */
package com.telritec.mobile.news.manager;

import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.factory.builder.CxenseManagerFactory;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.factory.builder.PaywallAdFactory;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;
import com.telritec.mobile.news.factory.builder.SubscriptionManagerFactory;
import com.telritec.mobile.news.factory.impl.accessmanager.DefaultAccessManagerImpl;
import com.telritec.mobile.news.factory.impl.analytics.DefaultAnalyticsFactoryImpl;
import com.telritec.mobile.news.factory.impl.cxense.CxenseDefaultManagerImpl;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.factory.impl.navigation.DefaultNavigationFactoryImpl;
import com.telritec.mobile.news.factory.impl.paywallad.DefaultPaywallAdFactoryImpl;
import com.telritec.mobile.news.factory.impl.store.DefaultStoreFactoryImpl;
import com.telritec.mobile.news.factory.impl.subscription.DefaultSubscriptionFactoryImpl;
import com.telritec.mobile.news.factory.interfaces.IAccessManagerFactory;
import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;
import com.telritec.mobile.news.factory.interfaces.ICxenseManagerFactory;
import com.telritec.mobile.news.factory.interfaces.IDataProviderFactory;
import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.factory.interfaces.INavigationFactory;
import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;
import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;
import com.telritec.mobile.news.factory.interfaces.IStoreFactory;
import com.telritec.mobile.news.factory.interfaces.ISubscriptionManagerFactory;

public class FactoryManager {

    /**
     * Each static field here holds whatever the matching factory's getInstance returned after its
     * most recent setter call.
     */
    private static INavigationFactory sINavigationFactory;

    private static ILookAndFeelFactory sILookAndFeelFactory;

    private static IAccessManagerFactory sIAccessManagerFactory;

    private static IStoreFactory sIAbstractStoreFactory;

    private static IAnalyticsFactory sIAnalyticsFactory;

    private static IPaywallAdFactory sIPaywallAdFactory;

    private static IPushManagerFactory sIPushFactory;

    private static ICxenseManagerFactory sICxenseManagerFactory;

    private static IDataProviderFactory sIDataProviderFactory;

    private static ISubscriptionManagerFactory sIsubscriptionManagerFactory;

    /**
     * Installs six defaults. It leaves cxense, analytics and push alone, so those depend on
     * initFortConsent or setPushManagerFactory being called.
     */
    public static void init() {
        setNavigationFactory(DefaultNavigationFactoryImpl.class);
        setLookAndFeelFactory(DefaultLookAndFeelImpl.class);
        setAccessManagerFactory(DefaultAccessManagerImpl.class);
        setAbstractStoreFactory(DefaultStoreFactoryImpl.class);
        setPaywallAdFactory(DefaultPaywallAdFactoryImpl.class);
        setSubscriptionManagerFactory(DefaultSubscriptionFactoryImpl.class);
    }

    /**
     * Sets the two factories that init leaves out. Callers decide when to run it relative to init.
     */
    public static void initFortConsent() {
        setCxenseManagerFactory(CxenseDefaultManagerImpl.class);
        setAnalyticsFactory(DefaultAnalyticsFactoryImpl.class);
    }

    /**
     * Only the class name reaches the factory, so how it is turned into an instance is up to
     * NavigationFactory.create. create runs before getInstance, so the cached field reflects the
     * class just passed.
     */
    public static void setNavigationFactory(Class factoryClass) {
        NavigationFactory.create(factoryClass.getName());
        sINavigationFactory = NavigationFactory.getInstance();
    }

    public static void setLookAndFeelFactory(Class factoryClass) {
        LookAndFeelFactory.create(factoryClass.getName());
        sILookAndFeelFactory = LookAndFeelFactory.getInstance();
    }

    public static void setAccessManagerFactory(Class factoryClass) {
        AccessManagerFactory.create(factoryClass.getName());
        sIAccessManagerFactory = AccessManagerFactory.getInstance();
    }

    public static void setAbstractStoreFactory(Class factoryClass) {
        StoreFactory.create(factoryClass.getName());
        sIAbstractStoreFactory = StoreFactory.getInstance();
    }

    public static void setAnalyticsFactory(Class factoryClass) {
        AnalyticsFactory.create(factoryClass.getName());
        sIAnalyticsFactory = AnalyticsFactory.getInstance();
    }

    public static void setPaywallAdFactory(Class factoryClass) {
        PaywallAdFactory.create(factoryClass.getName());
        sIPaywallAdFactory = PaywallAdFactory.getInstance();
    }

    /**
     * init never calls this. The Airship consent implementation calls it the first time its make
     * runs.
     */
    public static void setPushManagerFactory(Class factoryClass) {
        PushManagerFactory.create(factoryClass.getName());
        sIPushFactory = PushManagerFactory.getInstance();
    }

    /**
     * The same create-then-cache pattern as the other setters. A second call swaps in a new cxense
     * implementation.
     */
    public static void setCxenseManagerFactory(Class factoryClass) {
        CxenseManagerFactory.create(factoryClass.getName());
        sICxenseManagerFactory = CxenseManagerFactory.getInstance();
    }

    public static void setSubscriptionManagerFactory(Class factoryClass) {
        SubscriptionManagerFactory.create(factoryClass.getName());
        sIsubscriptionManagerFactory = SubscriptionManagerFactory.getInstance();
    }
}
