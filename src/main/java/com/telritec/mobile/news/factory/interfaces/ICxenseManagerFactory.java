package com.telritec.mobile.news.factory.interfaces;

/**
 * Cxense factory (no member used yet).
 */
public interface ICxenseManagerFactory {
}
