/*
 * Abstract BE application adding nothing; subclasses still implement bindFactories.
 */
package com.telritec.mobile.news.be;

import com.telritec.mobile.news.app.AbstractNewsApplication;

public abstract class AbstractBEApplication extends AbstractNewsApplication {
}
