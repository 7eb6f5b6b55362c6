/*
 * Extracts the first part of a URL that matches a regular expression held in a string resource, or
 * null when nothing matches.
 */
package com.telritec.mobile.news.helper.dpi;

import android.app.Activity;

import com.telritec.mobile.news.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DPIHelper {

    public static String extractUrlDigiteka(Activity activity, String url) {
        // find() accepts a match anywhere in the URL and group() returns just the matched part;
        // for example a pattern id=\d+ on x?id=42&y=1 gives id=42. The pattern is compiled on
        // every call.
        Matcher matcher = Pattern.compile(activity.getString(R.string.conf__digiteka__urlPattern)).matcher(url);
        return matcher.find() ? matcher.group() : null;
    }
}
