// Stand-in for the ads (DFP / Google Ad Manager) manager: no ad network here, nothing to start.
package com.telritec.mobile.news.manager;

import android.content.Context;

public class DFPManager {

    public static void init(Context context) {
    }
}
