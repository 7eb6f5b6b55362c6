/*
 * BE configurator adding nothing; every static setting comes from the news configurator.
 */
package com.telritec.mobile.news.be.app;

public class AppConfigurator extends com.telritec.mobile.news.app.AppConfigurator {
}
