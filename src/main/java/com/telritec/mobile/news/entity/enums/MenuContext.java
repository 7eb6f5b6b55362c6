/*
 * The three menu contexts a menu entry can belong to.
 */
package com.telritec.mobile.news.entity.enums;

public enum MenuContext {
    NEWS, KIOSK, ALERT
}
