/*
 * Empty event class carrying no data; its type alone is the message.
 */
package com.telritec.mobile.news.eventbus;

public class MenuNewsUpdatedMessageEvent {
}
