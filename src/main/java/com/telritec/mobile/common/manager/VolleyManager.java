/*
 * Process-wide holder of one Volley request queue. init must run before getRequestQueue, which
 * returns null until then.
 */
package com.telritec.mobile.common.manager;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {

    private static final VolleyManager sInstance = new VolleyManager();

    private RequestQueue mRequestQueue;

    public static VolleyManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // Using the application context keeps the queue from holding on to an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
