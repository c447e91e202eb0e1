package com.cydetra.todayDating.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one device folder.
 */
public class GalleryAlbum {

	public String name;
	protected List<Photo> images = new ArrayList<>();

	public GalleryAlbum(String name) {
		this.name = name;
	}

	public void add(Photo photo) {
		images.add(photo);
	}

	/**
	 * Returns the live list, so a caller's changes change the album.
	 */
	public List<Photo> getImages() {
		return images;
	}

	public int size() {
		return images.size();
	}

	/**
	 * The album's cover; albums are built only with a first picture, so it is never empty.
	 */
	public Photo last() {
		// The last added picture is the cover. An empty album throws IndexOutOfBoundsException.
		return images.get(images.size() - 1);
	}
}
