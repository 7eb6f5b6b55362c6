package com.telritec.mobile.news.factory.interfaces;

/**
 * Analytics factory (no member used yet).
 */
public interface IAnalyticsFactory {
}
