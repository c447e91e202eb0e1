package com.cydetra.todayDating.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: SoLoader finds native libraries through the device's ApplicationInfo, which
 * Robolectric leaves without a native library directory. The app runs Fresco with native code
 * disabled, so there is nothing to load.
 */
@Implements(className = "com.facebook.soloader.SoLoader")
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}
