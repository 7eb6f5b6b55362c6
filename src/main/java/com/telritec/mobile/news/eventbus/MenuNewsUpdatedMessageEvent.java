package com.telritec.mobile.news.eventbus;

/**
 * Posted when the news edition changed, so the news menu must be reloaded.
 */
public class MenuNewsUpdatedMessageEvent {
}
