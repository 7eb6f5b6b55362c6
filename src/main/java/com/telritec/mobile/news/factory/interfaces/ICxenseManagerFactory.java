/*
 * Marker interface for this manager type; it declares no methods.
 */
package com.telritec.mobile.news.factory.interfaces;

public interface ICxenseManagerFactory {
}
