/*
 * Full-screen photo pager whose selection icon, bottom bar and back result depend on a serialized
 * Builder. Builder.build stores the photo list in the static photos field and passes itself in the
 * intent under "build", starting the screen for request 1120. onCreate closes at once if either is
 * missing. In check modes a tap on the icon toggles the current photo's selected flag, capped at
 * checkMax, and leaving the screen reports a result code the caller acts on. updateCounter keeps
 * the counter, the current imageId and the icon state in step with the visible page.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.view.GalleryHdContainer;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class GalleryHdActivity extends BaseActivity implements com.cydetra.todayDating.rely.photodraweeview.OnExitListener {

    /* Protected Variables */
    protected static List<Photo> photos;
    /**
     * Read back from the intent in onCreate; its checked count changes as photos are toggled.
     */
    protected Builder builder;

    /* UI Component */
    @ViewId(id = R.id.gallery_page)
    protected GalleryHdContainer container;
    @ViewId(id = R.id.gallery_counter)
    protected TextView counterView;
    @ViewId(id = R.id.action_select)
    protected ImageView selectView;
    // BOTTOM
    @ViewId(id = R.id.action_greet)
    protected TextView confirmButton;
    @ViewId(id = R.id.action_bar)
    protected ViewGroup bottomBar;
    @ViewId(id = R.id.action_cancel)
    protected ImageView cancelButton;

    /* Lifecycle */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        builder = (Builder) (intent != null ? intent.getSerializableExtra("build") : null);
        // Both the builder and a non-empty static list are required; an empty list also closes the
        // screen.
        if (builder == null || ArrayUtil.isEmpty(photos)) {
            finish();
            return;
        }

        setContentWithSwipeBack(R.layout.activity_gallery, new GalleryHdSwipeCheck(this));
        switch (builder.face) {
            case NORMAL:
                selectView.setImageResource(R.drawable.btn_gallery_selector);
                selectView.setOnClickListener(this);
                break;
            case CHECK:
                // Counts photos already marked selected, so the cap in onClick accounts for them.
                // Example: 2 of 6 photos selected and checked left at 0 give checked 2. The count
                // is added on top of whatever setChecked supplied.
                for (int i = 0, size = photos.size(); i < size; i++) {
                    Photo photo = photos.get(i);
                    if (photo.selected) {
                        builder.checked++;
                    }
                }
                // Falls through to set up the check icon
            case CHECK_IGNORE:
                // Reached by CHECK through fall-through and by CHECK_IGNORE directly; CHECK_IGNORE
                // keeps checked as the builder supplied it.
                selectView.setImageResource(R.drawable.btn_gallery_item_selector);
                selectView.setOnClickListener(this);
                break;
            case SHOW:
                selectView.setVisibility(View.GONE);
                break;
        }

        container.setOffscreenPageLimit(2);
        container.initialPosition = builder.position;
        container.photoListener = this;
        container.setPhotos(photos);

        GalleryHdPageChangeListener listener = new GalleryHdPageChangeListener(this);
        container.addOnPageChangeListener(listener);
        // Called once by hand for the starting page, since the pager reports only later page
        // changes.
        listener.onPageSelected(builder.position);

        // A bottom of 2 hides both the bar and the confirm button, 1 shows the confirm button and
        // 0 shows the bar; other values leave the layout as inflated.
        switch (builder.bottom) {
            case 2:
                bottomBar.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                break;
            case 1:
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case 0:
                bottomBar.setVisibility(View.VISIBLE);
                break;
        }
        confirmButton.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /* Event */
    @Override
    public void onBackPressed() {
        switch (builder.face) {
            case CHECK:
            case CHECK_IGNORE:
                // Result 11201 tells the caller to re-read the selected flags;
                // GallerySelectorActivity does this for request 1120.
                setResult(11201);
                break;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_select:
                switch (builder.face) {
                    case NORMAL: {
                        boolean hasSpace = false;
                        // The action is refused unless external storage is mounted and has more
                        // than 10 MiB (10,485,760 bytes) free. Example: 4096-byte blocks with 2000
                        // available give 8,192,000 bytes, so the toast shows.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            File sdcardDir = Environment.getExternalStorageDirectory();
                            StatFs statFs = new StatFs(sdcardDir.getPath());
                            long blockSize = statFs.getBlockSize();
                            long availableBlocks = statFs.getAvailableBlocks();
                            hasSpace = (blockSize * availableBlocks) > 10 * 1024 * 1024;
                        }
                        if (!hasSpace) {
                            showToastText(getString(R.string.err_gallery_save_sdcard));
                            return;
                        }

                        Photo photo = photos.get(container.getCurrentItem());
                        if (photo == null) {
                            showToastText(getString(R.string.err_gallery_save_photo));
                        }
                    }
                    break;
                    case CHECK:
                    case CHECK_IGNORE: {
                        Photo photo = photos.get(container.getCurrentItem());
                        if (photo != null) {
                            // A selected photo can always be removed, but an unselected one is
                            // added only while checked is below checkMax. Example: checkMax 5 with
                            // checked 5 shows the limit toast and leaves the icon unselected.
                            if (photo.selected) {
                                // Remove
                                builder.checked--;
                                view.setSelected(false);
                                photo.selected = false;
                            } else if (builder.checked < builder.checkMax) {
                                // Add
                                builder.checked++;
                                view.setSelected(true);
                                photo.selected = true;
                            } else {
                                // Toast
                                showToastText(getString(R.string.error_gallery_max, builder.checkMax));
                                view.setSelected(false);
                            }
                        }
                    }
                    break;
                }
                break;
            case R.id.action_greet:
                // Confirm returns 11203 and cancel below returns 11202, so the caller can tell
                // both apart from the 11201 of a back press in check modes.
                setResult(11203);
                finish();
                break;
            case R.id.action_bar:
                // Tapping the bar sends a greet for builder.userId; GalleryHdGreetObserver gets
                // this activity for both of its arguments.
                pShowStateMasker(10);
                ApiClient.getUserService()
                        .postUserGreet(builder.userId, "EXPLORER")
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe(new GalleryHdGreetObserver(this, this));
                break;
            case R.id.action_cancel:
                setResult(11202);
                finish();
                break;
        }
    }

    @Override
    public final void onExit() {
        // Exiting from the photo view goes through onBackPressed, so check modes still report
        // 11201.
        onBackPressed();
    }

    /* Callback */
    public final void updateCounter(int position) {
        // Update counter
        SpannableStringBuilder counter = new SpannableStringBuilder(String.valueOf(position + 1));
        // Only the 1-based page number is enlarged 1.5 times, and the "/total" appended after it
        // stays normal size. Example: position 0 of 7 photos shows 1/7 with the 1 larger.
        counter.setSpan(new RelativeSizeSpan(1.5f), 0, counter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        counter.append("/").append(String.valueOf(photos.size()));
        counterView.setText(counter);

        Photo photo = photos.get(position);
        if (photo != null) {
            // Remembers the id of the photo now on screen.
            this.builder.imageId = photo.id;
            switch (this.builder.face) {
                case NORMAL:
                    break;
                case CHECK:
                case CHECK_IGNORE:
                    // Syncs the icon with the new page's flag, since one select view serves every
                    // page.
                    selectView.setSelected(photo.selected);
                    break;
            }
        }
    }

    /**
     * Chained setters fill in the launch options, and build then hands the images over through the
     * static field.
     */
    public static class Builder implements Serializable {

        /* Static Constants */
        private static final long serialVersionUID = -2552570377170543534L;

        /* Variables */
        protected FACE face = FACE.NORMAL;

        /**
         * Number of photos currently selected, compared against checkMax when toggling.
         */
        protected int checked;
        protected int checkMax;
        protected List<Photo> images;
        protected int position;
        protected int imageId;
        protected String userId;

        /**
         * Bottom layout choice read in onCreate: 0, 1 or 2.
         */
        public int bottom;

        /* Initialize */
        public Builder setImages(List<Photo> images) {
            this.images = images;
            return this;
        }

        public Builder setFace(FACE face) {
            this.face = face;
            return this;
        }

        public Builder setChecked(int checked) {
            this.checked = checked;
            return this;
        }

        public Builder setCheckMax(int checkMax) {
            this.checkMax = checkMax;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        /* Build */
        public void build(BaseActivity activity) {
            // onCreate reads the photos from this static field, not from the images field inside
            // the serialized builder.
            GalleryHdActivity.photos = images;
            Intent intent = new Intent(activity, GalleryHdActivity.class);
            intent.putExtra("build", this);
            activity.startActivityForResult(intent, 1120);
        }

        /**
         * Same as the activity form, but the result returns to the fragment.
         */
        public void build(BaseFragment fragment) {
            GalleryHdActivity.photos = images;
            Intent intent = new Intent(fragment.pGetActivity(), GalleryHdActivity.class);
            intent.putExtra("build", this);
            fragment.startActivityForResult(intent, 1120);
        }

        /**
         * In NORMAL the icon runs the storage check, in CHECK and CHECK_IGNORE it toggles
         * selection, and SHOW hides it; only CHECK counts preselected photos on open.
         */
        public enum FACE {

            NORMAL, CHECK, CHECK_IGNORE, SHOW;

        }
    }
}
