/*
 * Fills a pager with one zoomable photo view per entry of the container's photo list. Each page
 * view is made, loaded and added in instantiateItem, then removed again in destroyItem. The page
 * count follows the list size on each call.
 */
package com.cydetra.todayDating.view;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.rely.photodraweeview.PhotoDraweeView;
import com.cydetra.todayDating.util.image.ImageLoader;

/**
 * One zoomable page per photo of the container. Remote photos load by url; local ones are decoded
 * at screen size.
 */
final class GalleryPagerAdapter extends PagerAdapter {

    final GalleryHdContainer container;

    GalleryPagerAdapter(GalleryHdContainer container) {
        this.container = container;
    }

    @Override
    public int getCount() {
        return container.photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        PhotoDraweeView photoView = new PhotoDraweeView(parent.getContext());
        photoView.setOnExitListener(container.photoListener);
        Photo photo = container.photos.get(position);
        // A non-empty url takes priority; only then is the local path used.
        if (!TextUtils.isEmpty(photo.url)) {
            ImageLoader.loadPhoto(photo.url, photoView);
        } else {
            DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
            // Local files are loaded at most the screen's pixel size, not at their full size.
            ImageLoader.loadResized(photo.path, photoView, metrics.widthPixels, metrics.heightPixels);
        }
        parent.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // The key is the view that instantiateItem added, so it can be removed directly.
        parent.removeView((View) object);
    }
}
