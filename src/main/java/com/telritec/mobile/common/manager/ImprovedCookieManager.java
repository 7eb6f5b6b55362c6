/*
 * Finds one cookie value for a URL in the WebView cookie store by splitting its header-style
 * string on semicolons.
 */
package com.telritec.mobile.common.manager;

import android.webkit.CookieManager;

public class ImprovedCookieManager {

    public static String getCookie(String url, String name) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                // A limit of 2 keeps any '=' inside the value, so "a=b=c" yields name "a" and
                // value "b=c".
                String[] parts = cookie.trim().split("=", 2);
                if (parts.length == 2 && parts[0].equals(name)) {
                    return parts[1];
                }
            }
        }
        // Null when the URL has no cookies or no name matches exactly.
        return null;
    }
}
