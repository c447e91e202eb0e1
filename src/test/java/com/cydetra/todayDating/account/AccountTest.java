package com.cydetra.todayDating.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.ClientSettingActivity;
import com.cydetra.todayDating.activity.GalleryHdActivity;
import com.cydetra.todayDating.activity.GallerySelectorActivity;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.PayMemberActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.activity.UserBaseSignatureActivity;
import com.cydetra.todayDating.activity.UserConditionActivity;
import com.cydetra.todayDating.activity.UserTagsActivity;
import com.cydetra.todayDating.conf.IApiType;
import com.cydetra.todayDating.dialog.UserBaseUploadPhotoFragment;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.util.JsonHelper;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The USER_CENTER tab against the stub server: the card, avatar and album uploads, the menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private GlHomeActivity home;

    @Before
    public void setUp() {
        // Set before each test so storage checks see a mounted card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every test runs as a registered user, whose data on the stub server open() and me()
        // read.
        Host.register(2, 28);
    }

    /**
     * The tab with the card of the user the server holds now.
     */
    private void open() {
        launch();
        // The name comes from the server, so seeing it on screen means the card has loaded.
        final String name = me().name;
        Host.waitForText(home, name);
    }

    private void launch() {
        // The app starts at the welcome screen, which opens the database the home tabs read.
        Host.launch(GlWelcomeActivity.class, new Intent());
        home = Host.launch(GlHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GlHomeActivity.class)
                .putExtra("t", "USER_CENTER"));
    }

    private View tab() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_user_master).getView();
    }

    private static UserInfo me() {
        // Blocks until the server answers, so assertions see its current state, not the screen's.
        return ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user;
    }

    private static byte[] jpeg(int size, int color) {
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Solid colours of different sizes give distinct JPEG bytes, so uploads can be told apart
        // by content.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static File write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Album photos the server got from elsewhere (another device).
     */
    private static void uploadElsewhere(int photos) {
        for (int i = 0; i < photos; i++) {
            ApiClient.getUserService().postUserAlbum(-1,
                    RequestBody.create(MediaType.parse("multipart/form-data"), jpeg(20, Color.GREEN))).toBlocking().first();
        }
    }

    private RecyclerView album() {
        return (RecyclerView) home.findViewById(R.id.header_album_container);
    }

    private View dialogButton(int id) {
        // Idling the main looper commits the dialog fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final UserBaseUploadPhotoFragment dialog = (UserBaseUploadPhotoFragment) home.getSupportFragmentManager()
                .findFragmentByTag(UserBaseUploadPhotoFragment.class.getName());
        return dialog.getView().findViewById(id);
    }

    /**
     * Answers the gallery as GallerySelectorActivity does: the source asked for as the result
     * code, the chosen photos as JSON under "images".
     */
    private void pick(int source, File file) {
        final Intent gallery = Host.started(GallerySelectorActivity.class);
        // Fails if the screen asked the gallery for a different source than the test expects.
        assertEquals(source, gallery.getIntExtra("result", 0));
        final Photo photo = new Photo();
        photo.path = file.getAbsolutePath();
        shadowOf(home).receiveResult(gallery, source,
                new Intent().putExtra("images", JsonHelper.getInstance().toJson(new Photo[] {photo})));
    }

    @Test
    public void cardShowsTheUserAndTheVerification() {
        uploadElsewhere(1);
        open();
        final UserInfo me = me();
        assertTrue(Host.texts(home).contains("Profile " + me.percent + "% complete"));
        Host.waitUntil("the verification", () -> home.findViewById(R.id.header_verify_photo).isSelected());
        assertFalse(home.findViewById(R.id.header_verify_mobile).isSelected());
        // The adapter holds one item more than the album has photos: one photo gives 2 items.
        assertEquals(2, album().getAdapter().getItemCount());
    }

    @Test
    public void aRefusedCardLoadOffersARetryThatLoadsIt() {
        final String session = Host.sessionKey();
        // An unknown session key makes the server refuse the card load.
        UserSessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), "unknown");
        launch();
        Host.waitUntil("the refusal", () -> Host.texts(tab()).contains("Something went wrong"));

        // The real key is restored and a photo added before the retry, so the retry must fetch
        // fresh data.
        UserSessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), session);
        uploadElsewhere(1);
        tab().findViewById(R.id.cl_action_feed_ctv).performClick();
        Host.waitUntil("the card", () -> album().getAdapter().getItemCount() == 2);
        // After a successful retry the error mask is gone.
        assertEquals(View.GONE, tab().findViewById(R.id.rc_masker_container).getVisibility());
    }

    @Test
    public void galleryImageIsCroppedAndBecomesTheAvatarInReview() throws IOException {
        open();
        home.findViewById(R.id.header_avatar).performClick();
        dialogButton(R.id.photo).performClick();
        // 11191 is the source the avatar path asks for; the album path asks for 11192.
        pick(11191, write(new File(home.getFilesDir(), "picked.jpg"), jpeg(60, Color.BLUE)));

        // Crop the way CropImageActivity does: the cropped image goes to the output asked for.
        final Intent crop = Host.started(CropImageActivity.class);
        final Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        final byte[] cropped = jpeg(40, Color.RED);
        // The test writes the cropped bytes to the output the app chose, as the crop screen would.
        write(new File(output.getPath()), cropped);
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        Host.waitForText(home, "Avatar in review");
        final UserInfo me = me();
        assertEquals(IApiType.User.PHOTO_STATUS.CHECK, me.avatar.status);
        // The server holds the cropped bytes, not the picked image.
        assertArrayEquals(cropped, read(me.avatar.url));
        // The picked image also went into the album.
        Host.waitUntil("the album photo", () -> me().imageList.length == 1);

        home.findViewById(R.id.header_avatar).performClick();
        // A second tap on an avatar in review is refused with a toast and opens no dialog.
        assertEquals("Your avatar is in review and cannot be changed yet", ShadowToast.getTextOfLatestToast());
    }

    private static byte[] read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            // read returns -1 at the end, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void albumUploadAddsAPhotoAndASixthIsRefused() throws IOException {
        // 4 photos elsewhere plus 1 picked reaches the limit of 5.
        uploadElsewhere(4);
        open();
        // Child 0 opens the upload dialog, so it is the add cell.
        Host.tap(album().getChildAt(0));
        dialogButton(R.id.photo).performClick();
        pick(11192, write(new File(home.getFilesDir(), "picked.jpg"), jpeg(60, Color.BLUE)));
        // 5 photos plus the add cell give 6 items.
        Host.waitUntil("five photos", () -> album().getAdapter().getItemCount() == 6);
        assertEquals(5, me().imageList.length);

        Host.tap(album().getChildAt(0));
        assertEquals("The album holds at most 5 photos", ShadowToast.getTextOfLatestToast());
        // The sixth photo is refused before any dialog opens.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(UserBaseUploadPhotoFragment.class.getName()));
    }

    @Test
    public void albumUploadTheServerRefusesShowsItsReasonAndUnlocks() throws IOException {
        uploadElsewhere(4);
        open();
        // Meanwhile the album fills up on another device.
        uploadElsewhere(1);
        Host.tap(album().getChildAt(0));
        dialogButton(R.id.photo).performClick();
        pick(11192, write(new File(home.getFilesDir(), "picked.jpg"), jpeg(60, Color.BLUE)));
        Host.waitUntil("the server's reason", () -> "The album holds at most 5 photos".equals(ShadowToast.getTextOfLatestToast()));
        // The lock-up shown during the upload is hidden again after the refusal.
        assertEquals(View.GONE, tab().findViewById(R.id.rc_lock_up_bcw).getVisibility());
        assertEquals(5, me().imageList.length);
    }

    @Test
    public void albumPhotoOpensFullScreen() {
        uploadElsewhere(2);
        open();
        // With 2 photos and the add cell at 0, child 2 is the second photo.
        Host.tap(album().getChildAt(2));
        final Intent gallery = Host.started(GalleryHdActivity.class);
        final GalleryHdActivity.Builder builder = (GalleryHdActivity.Builder) gallery.getSerializableExtra("build");
        // Shown without the greet and member bar.
        assertEquals(2, builder.bottom);
    }

    @Test
    public void eachMenuRowOpensItsScreen() {
        open();
        final Class<?>[] screens = {UserBaseInfoActivity.class, UserTagsActivity.class, UserConditionActivity.class,
                UserBaseSignatureActivity.class, ClientSettingActivity.class, PayMemberActivity.class};
        final RecyclerView menu = (RecyclerView) home.findViewById(R.id.user_master_container);
        for (int row = 0; row < screens.length; row++) {
            // Menu rows start at adapter position 1.
            menu.scrollToPosition(row + 1);
            // Lets the scroll lay out the row; until then findViewHolderForAdapterPosition can
            // return null.
            Host.run(50);
            menu.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(R.id.body_title).performClick();
            // asSubclass fails fast if a listed class is not an Activity.
            Host.started(screens[row].asSubclass(Activity.class));
        }
    }
}
