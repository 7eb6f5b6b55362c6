package com.telritec.mobile.news.factory.interfaces;

/**
 * Data provider factory (no member used yet).
 */
public interface IDataProviderFactory {
}
