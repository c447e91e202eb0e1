/*
 * Tests the album picker against a media store set up here. MediaProvider keeps image rows in an
 * in-memory SQLite table under the "media" authority. media writes the image files and adds their
 * rows. The selector groups the rows whose files exist into albums by folder, and the preview
 * screen can change which photos are checked. On confirm, the selector returns the chosen paths as
 * JSON in the "images" extra.
 */
package com.cydetra.todayDating.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GalleryHdActivity;
import com.cydetra.todayDating.activity.GallerySelectorActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.util.JsonHelper;
import com.cydetra.todayDating.view.GalleryHdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GallerySelectorTest {

    /** The device's media store, an SQL table of image rows as the real provider keeps. */
    public static final class MediaProvider extends ContentProvider {
        /**
         * This database is created per provider instance, so each test that sets up the provider
         * starts with an empty table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns are MediaStore's _ID, DATA and DATE_ADDED, the ones add fills.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored and the selector's own selection and sort order are applied, so
            // its ordering decides the item positions.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the uri, as the media store does for an insert.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes each image file and puts it in the media store, the first one added last. */
    private static String[] media(String... paths) throws IOException {
        // MediaStore.Images.Media.EXTERNAL_CONTENT_URI uses the "media" authority, so inserts and
        // queries made there reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        for (int i = 0; i < paths.length; i++) {
            File file = new File(root, paths[i]);
            file.getParentFile().mkdirs();
            // Each file gets four bytes, so it exists on disk when the selector checks it.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            // The paths are replaced with absolute ones, so callers can compare them with the
            // paths the selector returns.
            paths[i] = file.getPath();
            // The first path gets date_added 1000, the next 999, and so on, so the earlier paths
            // count as newer.
            add(paths[i], 1000 - i);
        }
        // A row whose file is gone is left out.
        add(new File(root, "Gone/x.png").getPath(), 2000);
        // If no paths are given, only the missing-file row is stored.
        return paths;
    }

    private static void add(String path, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static GallerySelectorActivity open() {
        // As the account page asks for an album photo: one photo, result 11192.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GallerySelectorActivity.class)
                .putExtra("max", 1).putExtra("result", 11192);
        return Host.launch(GallerySelectorActivity.class, intent);
    }

    /**
     * Finds a child view of the photo item at a list position. The item must already be laid out.
     */
    private static View photo(GallerySelectorActivity selector, int position, int id) {
        RecyclerView photos = (RecyclerView) selector.findViewById(R.id.gallery_selector_photos);
        return photos.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void picksAPhotoFromAnAlbumAndReturnsIt() throws IOException {
        String[] paths = media("DCIM/Camera/b.png", "Pictures/Screenshots/c.png", "DCIM/Camera/a.png");
        GallerySelectorActivity selector = open();
        // Only albums with existing files are listed: Camera with two photos and Screenshots with
        // one.
        assertTrue(Host.texts(selector).containsAll(Arrays.asList("Albums", "Camera", "2 photos", "Screenshots", "1 photos")));
        assertFalse(Host.texts(selector).contains("Gone"));

        RecyclerView albums = (RecyclerView) selector.findViewById(R.id.gallery_selector_albums);
        // Album 0 is Camera, the only one with two photos. The preview below pages over two of
        // them.
        Host.tap(albums.findViewHolderForAdapterPosition(0).itemView);
        Host.run(100);
        assertTrue(selector.findViewById(R.id.gallery_selector_photos).isShown());
        assertTrue(Host.texts(selector).contains("Photos\n (0/1)"));

        // Checking a second photo goes over the limit of one.
        photo(selector, 0, R.id.item_album_image_checked).performClick();
        // The second check breaks the limit of one, is refused with a toast, and leaves photo 0
        // checked.
        photo(selector, 1, R.id.item_album_image_checked).performClick();
        assertEquals("Choose at most 1 photos", ShadowToast.getTextOfLatestToast());

        // The preview unchecks the first and checks the second.
        photo(selector, 0, R.id.item_album_image).performClick();
        // Tapping the image opens the preview on that photo, shown as "1/2".
        GalleryHdActivity preview = Host.next(GalleryHdActivity.class);
        assertTrue(Host.texts(preview).contains("1/2"));
        // The first select unchecks photo 0. The second, on page 1, checks the other Camera photo.
        preview.findViewById(R.id.action_select).performClick();
        ((GalleryHdContainer) preview.findViewById(R.id.gallery_page)).setCurrentItem(1);
        preview.findViewById(R.id.action_select).performClick();
        preview.onBackPressed();
        assertEquals(11201, shadowOf(preview).getResultCode());
        // receiveResult hands the preview's result code to the selector's onActivityResult, as the
        // system would on return. The header then counts one checked photo.
        shadowOf(selector).receiveResult(new Intent(selector, GalleryHdActivity.class), 11201, null);
        assertTrue(Host.texts(selector).contains("Photos\n (1/1)"));

        // Confirming sets result 11192, the code passed in as "result".
        selector.findViewById(R.id.rc_second_right_ctv).performClick();
        assertEquals(11192, shadowOf(selector).getResultCode());
        Photo[] images = JsonHelper.getInstance().fromJson(shadowOf(selector).getResultIntent().getStringExtra("images"), Photo[].class);
        assertEquals(1, images.length);
        // Within Camera, b.png has date 1000 and sits at position 0, and a.png has date 998 and
        // sits at position 1. The returned photo is therefore paths[2].
        assertEquals(paths[2], images[0].path);
    }

    @Test
    public void anEmptyGallerySaysSo() throws IOException {
        // Even with no paths given, the row without a file is added, and skipping it leaves the
        // gallery empty.
        media();
        assertTrue(Host.texts(open()).contains("No photos on this device"));
    }
}
