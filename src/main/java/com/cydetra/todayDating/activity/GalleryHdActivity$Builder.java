package com.cydetra.todayDating.activity;

import android.content.Intent;

import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.model.Photo;

import java.io.Serializable;
import java.util.List;

/**
 * Passed to GalleryHdActivity as a serializable extra. The images field is handed over through a
 * static field instead.
 */
public class GalleryHdActivity$Builder implements Serializable {

    /* Static Constants */
    private static final long serialVersionUID = -2552570377170543534L;

    /* Variables */
    protected GalleryHdActivity$Builder$FACE face = GalleryHdActivity$Builder$FACE.NORMAL;

    /**
     * CHECK mode adds the already-selected photos to this count at start.
     */
    protected int checked;
    protected int checkMax;
    protected List<Photo> images;
    protected int position;
    protected int imageId;
    protected String userId;

    /**
     * 0 shows the bottom bar, 1 shows the confirm button, 2 hides both.
     */
    public int bottom;

    /* Initialize */
    public GalleryHdActivity$Builder setImages(List<Photo> images) {
        this.images = images;
        return this;
    }

    public GalleryHdActivity$Builder setFace(GalleryHdActivity$Builder$FACE face) {
        this.face = face;
        return this;
    }

    public GalleryHdActivity$Builder setChecked(int checked) {
        this.checked = checked;
        return this;
    }

    public GalleryHdActivity$Builder setCheckMax(int checkMax) {
        this.checkMax = checkMax;
        return this;
    }

    public GalleryHdActivity$Builder setPosition(int position) {
        this.position = position;
        return this;
    }

    public GalleryHdActivity$Builder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GalleryHdActivity$Builder setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    /* Build */
    public void build(BaseActivity activity) {
        // The static field must be set before the activity starts, because onCreate reads it.
        GalleryHdActivity.photos = images;
        Intent intent = new Intent(activity, GalleryHdActivity.class);
        intent.putExtra("build", this);
        // Request code 1120 matches the check in GallerySelectorActivity.onActivityResult.
        activity.startActivityForResult(intent, 1120);
    }

    public void build(BaseFragment fragment) {
        GalleryHdActivity.photos = images;
        Intent intent = new Intent(fragment.pGetActivity(), GalleryHdActivity.class);
        intent.putExtra("build", this);
        fragment.startActivityForResult(intent, 1120);
    }
}
