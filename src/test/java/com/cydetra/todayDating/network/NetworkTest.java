/*
 * Tests the network layer against the stub server: that the session key reaches the server for
 * both a form call and a multipart upload, and how RetroSubscriber and ErrorCallback route a
 * refused answer, a thrown error and a success. Screen stands in for the ToastCapable screen and
 * records the state masker and toast calls made on it; Outcome keeps only the success result, so a
 * null success means another branch ran. The second test reuses one Screen across all subscribers,
 * so its list sizes add up over the test.
 */
package com.cydetra.todayDating.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** Records what the callbacks ask of the screen. */
    static final class Screen implements ToastCapable {
        /**
         * Arguments of pShowStateMasker, in call order.
         */
        final List<Integer> states = new ArrayList<>();
        /**
         * String resource ids passed to showToast, in call order; toasts shown another way do not
         * land here.
         */
        final List<Integer> toasts = new ArrayList<>();

        @Override public void showToast(int resId) { toasts.add(resId); }
        @Override public void pShowStateMasker(int type) { states.add(type); }
        @Override public void tOnToolbarRightViewClick(View view) { }
    }

    /**
     * Overrides only onSuccess, so failures and errors go through RetroSubscriber's own handling.
     */
    static final class Outcome extends RetroSubscriber<RetroResult<RetroUserResult>> {
        /**
         * Stays null unless onSuccess ran.
         */
        RetroResult<RetroUserResult> success;

        Outcome(ToastCapable screen) { super(screen); }

        @Override public void onSuccess(RetroResult<RetroUserResult> result) { success = result; }
    }

    @Test
    public void bothInterceptorsCarryTheSessionToTheServer() {
        // Registering sets the session that the following calls carry.
        final RetroUserResult me = Host.register(2, 26);
        // a form call: ParamsInterceptor folds the fields into data with the session key
        final RetroResult<RetroUserResult> info = ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first();
        assertEquals(RetroResult.STATUS_SUCCESS, info.status);
        // The server answers with the registered user, which it can only find through the session
        // key.
        assertEquals(me.user.id, info.items.user.id);
        // a multipart upload: ApiInterceptor adds the session key the form rewrite can't
        final RetroResult<RetroUserResult> album = ApiClient.getUserService()
                .postUserAlbum(-1, RequestBody.create(MediaType.parse("multipart/form-data"), new byte[] {1, 2, 3})).toBlocking().first();
        assertEquals(RetroResult.STATUS_SUCCESS, album.status);
        // The three-byte upload leaves the user with exactly one album image.
        assertEquals(1, album.items.user.imageList.length);
    }

    @Test
    public void callbacksSplitSuccessFailureAndError() {
        Host.server();
        final Screen screen = new Screen();
        final Outcome refused = new Outcome(screen);
        // no session: the server refuses, the subscriber takes the failure branch
        ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().subscribe(refused);
        assertNull(refused.success);
        // The refused answer puts up state masker 0 first.
        assertEquals(Integer.valueOf(0), screen.states.get(0));
        // The refusal's message is shown as an Android toast, not through screen.showToast: the
        // toasts list is still empty until the error below.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        final Outcome broken = new Outcome(screen);
        // onError is called directly; an IOException is reported as td_sysNetworkBroken through
        // the screen.
        broken.onError(new IOException("connection reset"));
        assertEquals(Integer.valueOf(R.string.td_sysNetworkBroken), screen.toasts.get(0));

        final Outcome accepted = new Outcome(screen);
        // After registering, the same call that was refused now succeeds.
        Host.register(1, 30);
        ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().subscribe(accepted);
        assertEquals(RetroResult.STATUS_SUCCESS, accepted.success.status);

        // Given true and a screen, ErrorCallback toasts through the screen, taking the list from 1
        // entry to 2.
        new ErrorCallback(true, screen).call(new IOException("timeout"));
        assertEquals(2, screen.toasts.size());
        final int shown = ShadowToast.shownToastCount();
        // Given false, ErrorCallback shows no toast, so the shown count is unchanged.
        new ErrorCallback(false).call(new IOException("timeout"));
        assertEquals(shown, ShadowToast.shownToastCount());
        // The no-argument ErrorCallback shows td_sysNetworkBroken as an Android toast.
        new ErrorCallback().call(new IOException("timeout"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.td_sysNetworkBroken), ShadowToast.getTextOfLatestToast());
    }
}
