package com.telritec.mobile.news.factory.interfaces;

/**
 * Store factory (no member used yet).
 */
public interface IStoreFactory {
}
