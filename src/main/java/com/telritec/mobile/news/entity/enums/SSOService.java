/*
 * Two SSOService values: news and replica.
 */
package com.telritec.mobile.news.entity.enums;

public enum SSOService {
    NEWS, REPLICA
}
