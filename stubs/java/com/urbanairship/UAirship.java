// Stand-in for the Airship push SDK (com.urbanairship.UAirship and the classes it hands out), which
// is not served here. It keeps the real call shapes that the app uses and holds the state in memory.
package com.urbanairship;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UAirship {

    private static UAirship sShared;

    /**
     * State lives only in memory and is lost on the next takeOff, unlike Airship, which keeps it
     * in its own stored preferences.
     */
    private final PrivacyManager mPrivacyManager = new PrivacyManager();
    private final PushManager mPushManager = new PushManager();
    private final AirshipChannel mChannel = new AirshipChannel();

    public static void takeOff(Context context) {
        // Each call replaces the instance with a fresh, empty one and ignores the context; Airship
        // logs an error and keeps its first instance when takeOff is called again.
        sShared = new UAirship();
    }

    public static UAirship shared() {
        if (sShared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sShared;
    }

    public PrivacyManager getPrivacyManager() {
        return mPrivacyManager;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }

    public AirshipChannel getChannel() {
        return mChannel;
    }

    public static class PrivacyManager {
        private int mEnabledFeatures;

        public void setEnabledFeatures(int features) {
            mEnabledFeatures = features;
        }

        public int getEnabledFeatures() {
            return mEnabledFeatures;
        }
    }

    public static class PushManager {
        private boolean mUserNotificationsEnabled;

        public void setUserNotificationsEnabled(boolean enabled) {
            mUserNotificationsEnabled = enabled;
        }

        public boolean getUserNotificationsEnabled() {
            return mUserNotificationsEnabled;
        }
    }

    public static class AirshipChannel {
        private final Set<String> mTags = new HashSet<>();
        private final Map<String, Date> mAttributes = new HashMap<>();

        public Set<String> getTags() {
            return new HashSet<>(mTags);
        }

        // Not in the real channel: lets a run read them back.
        public Date getAttribute(String key) {
            return mAttributes.get(key);
        }

        public TagEditor editTags() {
            return new TagEditor(mTags);
        }

        public AttributeEditor editAttributes() {
            return new AttributeEditor(mAttributes);
        }
    }

    // As the real one: on apply, a clear comes first, then the removals, then the additions.
    public static class TagEditor {
        private final Set<String> mTags;
        private final Set<String> mToAdd = new HashSet<>();
        private final Set<String> mToRemove = new HashSet<>();
        private boolean mClear;

        TagEditor(Set<String> tags) {
            mTags = tags;
        }

        public TagEditor addTag(String tag) {
            mToRemove.remove(tag);
            mToAdd.add(tag);
            return this;
        }

        public TagEditor removeTag(String tag) {
            mToAdd.remove(tag);
            mToRemove.add(tag);
            return this;
        }

        public TagEditor clear() {
            mClear = true;
            return this;
        }

        public void apply() {
            if (mClear) {
                mTags.clear();
            }
            mTags.removeAll(mToRemove);
            mTags.addAll(mToAdd);
        }
    }

    public static class AttributeEditor {
        private final Map<String, Date> mAttributes;
        private final Map<String, Date> mChanges = new HashMap<>();

        AttributeEditor(Map<String, Date> attributes) {
            mAttributes = attributes;
        }

        public AttributeEditor setAttribute(String key, Date value) {
            mChanges.put(key, value);
            return this;
        }

        public void apply() {
            mAttributes.putAll(mChanges);
        }
    }
}
