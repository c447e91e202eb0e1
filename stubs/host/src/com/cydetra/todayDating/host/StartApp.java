package com.cydetra.todayDating.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start: launches the app as a device would (the manifest's launcher, the main looper running,
 * each activity the app starts brought up in turn) against the stub server, and shows every screen
 * it reaches: its visible texts, and a PNG under target/screens/. Runs for start.seconds (20).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() {
        System.out.println("stub server at " + Host.server().baseUrl());
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        final List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity screen = Host.start(launcher);
        final long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 20);
        int shown = 0;
        while (System.currentTimeMillis() < end) {
            Host.run(1000);
            final Activity next = Host.startNext();
            if (next != null) {
                show(screen, ++shown);
                screen = next;
            }
        }
        show(screen, ++shown);
    }

    private static void show(Activity screen, int index) {
        final String name = index + "-" + screen.getClass().getSimpleName();
        System.out.println("== screen " + name + " -> " + Host.screenshot(screen, name));
        for (String text : Host.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
