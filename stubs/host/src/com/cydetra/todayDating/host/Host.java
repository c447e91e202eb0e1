package com.cydetra.todayDating.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;
import com.cydetra.todayDating.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The host's part, shared by the start and the tests: Robolectric plays the device, the stub
 * server plays the backend. One server per JVM; the app finds it through todayDating.api.
 */
public final class Host {

    private static StubServer server;

    private Host() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                if (System.getProperty("stub.port") == null) {
                    System.setProperty("stub.port", "0");
                }
                server = new StubServer();
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("todayDating.api", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds, as the
     * device would while the app's network calls and timers run on their own threads.
     */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        final long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main looper and the app's threads run for a while.
     */
    public static void run(long millis) {
        final long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /**
     * Brings up the next activity the app started, the way the system would.
     */
    public static Activity startNext() {
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for the app to start an activity of the given type, and gives the intent it sent.
     */
    public static Intent started(final Class<? extends Activity> type) {
        final Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null
                        && type.getName().equals(started[0].getComponent().getClassName());
            }
        });
        return started[0];
    }

    /**
     * Waits for the app to start an activity of the given type and brings it up.
     */
    public static <T extends Activity> T next(Class<T> type) {
        return launch(type, started(type));
    }

    /**
     * Registers a new user through the app's own service, and keeps the session as the register
     * screen does.
     */
    public static RetroUserResult register(int gender, int age) {
        server();
        final RetroResult<RetroUserResult> result = ApiClient.getUserService()
                .postUserRegister(age, gender, "Hangzhou", "Zhejiang").toBlocking().first();
        UserSessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), result.items.sessionKey);
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), result.items.user);
        return result.items;
    }

    /**
     * Makes the signed-in user a member the only way there is: an order, paid; then re-reads the
     * user as the pay screen does.
     */
    public static UserInfo member() {
        ApiClient.getPayService().postPayPreview(1, 2, null).toBlocking().first();
        server().payLatestOrder(sessionKey());
        final UserInfo user = ApiClient.getUserService().postUserInfo(null, "PAY_SUCCESS").toBlocking().first().items.user;
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    public static String sessionKey() {
        return UserSessionStore.getSessionKey(RuntimeEnvironment.getApplication());
    }

    /**
     * A finger's tap on the middle of the view, dispatched from its window's root, so touch
     * listeners on the way (a list's item handler) see it as on a device. Like a person's, it
     * comes well after any earlier tap, so it is never taken for the second half of a double tap.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        final float x = at[0] + view.getWidth() / 2f;
        final float y = at[1] + view.getHeight() / 2f;
        final long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    public static void waitForText(final View root, final String text) {
        waitUntil("\"" + text + "\" on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    /**
     * The texts a user sees on the screen, in layout order.
     */
    public static List<String> texts(Activity activity) {
        final List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static List<String> texts(View root) {
        final List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static File screenshot(Activity activity, String name) {
        final View decor = activity.getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        final File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
