/*
 * Lets the user pick an album, then up to maxCount photos from it, and returns them as JSON. The
 * album list and the photo grid share the screen. Tapping an album fills the grid and makes it
 * visible, while back hides the grid and clears the selection. Tapping a photo opens
 * GalleryHdActivity in CHECK mode on the same photo list, and when that returns 11201 the
 * selection is rebuilt from each photo's selected flag. The toolbar's right action ends the screen
 * with the caller's result code.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.AlbumAdapter;
import com.cydetra.todayDating.adapter.GalleryAlbumAdapter;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.listener.HolderActionListener;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.GalleryAlbum;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class GallerySelectorActivity extends BaseActivity implements
        HolderActionListener, ItemClickCallback {

    /* Protected Variables */
    protected int maxCount = 5;
    /**
     * Result code the picked photos are returned with: 11191 from an activity launch, the caller's
     * own value from a fragment launch, or 11201 if absent.
     */
    protected int resultCode;

    /**
     * Kept in step with the photos' selected flags by onChildClick and onActivityResult.
     */
    protected List<Photo> selectedPhotos;
    protected AlbumAdapter albumAdapter;
    protected GalleryAlbumAdapter photoAdapter;

    /* UI Component */
    @ViewId(id = R.id.gallery_selector_albums)
    protected RecyclerView albumList;
    @ViewId(id = R.id.gallery_selector_photos)
    protected RecyclerView photoList;

    public static void start(BaseFragment fragment, int result) {
        Intent intent = new Intent(fragment.getActivity(), GallerySelectorActivity.class);
        intent.putExtra("max", 1);
        intent.putExtra("result", result);
        fragment.startActivityForResult(intent, 1120);
    }

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, GallerySelectorActivity.class);
        intent.putExtra("max", 1);
        intent.putExtra("result", 11191);
        activity.startActivityForResult(intent, 1120);
    }

    /* Lifecycle */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithSwipeBack(R.layout.activity_gallery_selector, null);
        setToolbarTitle(getString(R.string.text_gallery_selector));
        selectedPhotos = new ArrayList<>();
        // Defaults to 5 when absent, but both start helpers pass 1, so those launches allow a
        // single photo.
        maxCount = getIntArg("max", 5);
        resultCode = getIntArg("result", 11201);

        // Setup album list
        albumAdapter = new AlbumAdapter();
        // With no albums only the empty text is shown, and neither list is set up.
        if (albumAdapter.getItemCount() == 0) {
            showStateWithText(getString(R.string.text_gallery_empty_thumbnail));
            return;
        }

        albumList.setAdapter(albumAdapter);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.addOnItemTouchListener(new ItemTouchHandler(getApplicationContext(), this));
        albumList.addItemDecoration(new com.cydetra.todayDating.rely.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.drawable_divider)).build());

        // Setup photo list
        photoAdapter = new GalleryAlbumAdapter();
        photoAdapter.setGalleryClickListener(this);
        photoList.setAdapter(photoAdapter);
        photoList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1120:
                switch (resultCode) {
                    case 11201: {
                        // Fill selected
                        selectedPhotos.clear();
                        // GalleryHdActivity toggles the selected flags on the photos it was given,
                        // so the list is rebuilt from the flags rather than patched.
                        for (int i = 0, size = photoAdapter.getItemCount(); i < size; i++) {
                            Photo photo = photoAdapter.getPhoto(i);
                            if (photo != null) {
                                if (photo.selected) {
                                    selectedPhotos.add(photo);
                                }
                            }
                        }
                        // Update component
                        photoAdapter.notifyDataSetChanged();
                        updateTitle();
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible photo grid means an album is open, so back closes the grid instead of the
        // screen.
        if (photoList.getVisibility() == View.VISIBLE) {
            // Clean selected flag
            photoList.setVisibility(View.GONE);
            selectedPhotos.clear();
            for (int i = 0, size = photoAdapter.getItemCount(); i < size; i++) {
                Photo photo = photoAdapter.getPhoto(i);
                if (photo != null) {
                    // The flags are cleared along with the list so that the two stay in step.
                    photo.selected = false;
                }
            }
            // Setup title
            setToolbarRightIcon(1);
            setToolbarTitle(getString(R.string.text_gallery_selector));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {
        Intent intent = new Intent();
        // The picked photos go back as one JSON string under "images", with the resultCode chosen
        // at launch.
        intent.putExtra("images", JsonHelper.getInstance().toJson(selectedPhotos));
        setResult(resultCode, intent);
        finish();
    }

    /* Callback */
    @Override
    public void onItemClick(View view, int position) {
        // Album rows index the album adapter by the touched position; a missing album is ignored.
        GalleryAlbum album = albumAdapter.getAlbum(position);
        if (album == null) {
            return;
        }

        // Fill photos
        photoAdapter.setPhotos(album.getImages());
        photoAdapter.notifyDataSetChanged();
        // Switch layout
        photoList.setVisibility(View.VISIBLE);
        updateTitle();
    }

    @Override
    public void onItemLongPress(View view, int position) {

    }

    /* Click Callback */
    @Override
    public final void onPositionSelect(int position) {
        // checked is left at 0 because the CHECK face counts already selected photos itself on
        // open; a bottom of 2 hides both the greet bar and the confirm button.
        new GalleryHdActivity.Builder()
                .setFace(GalleryHdActivity.Builder.FACE.CHECK)
                .setCheckMax(maxCount)
                .setImages(photoAdapter.getPhotos())
                .setPosition(position)
                .setBottom(2)
                .build(this);
    }

    @Override
    public final void onChildClick(int position, View checkView) {
        Photo photo = photoAdapter.getPhoto(position);
        // Same cap as the full-screen gallery: removing always works, and adding only while fewer
        // than maxCount are selected. Example: with maxCount 1 and one photo picked, tapping
        // another shows the limit toast.
        if (photo.selected) {
            photo.selected = false;
            checkView.setSelected(false);
            // Remove
            selectedPhotos.remove(photo);
            updateTitle();
        } else if (selectedPhotos.size() < maxCount) {
            photo.selected = true;
            checkView.setSelected(true);
            // Add
            selectedPhotos.add(photo);
            updateTitle();
        } else {
            // Toast
            showToastText(getString(R.string.error_gallery_max, maxCount));
        }
    }

    /* Action */
    private void updateTitle() {
        // Update title
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Two-line title: the label first, then the selected count and maxCount, shrunk to 0.6
        // size from the line break onward.
        builder.append(getString(R.string.text_gallery_restore));
        builder.append("\n");
        int position = builder.length();
        builder.append(getString(R.string.text_gallery_selected_count, selectedPhotos.size(), maxCount));
        builder.setSpan(new RelativeSizeSpan(0.6f), position, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Update toolbar
        setToolbarRightIcon(2);
        setTitleAndActions(builder, true, R.string.common_finish);
    }
}
