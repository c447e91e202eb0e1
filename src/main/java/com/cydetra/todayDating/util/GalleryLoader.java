/*
 * Groups every image in shared external media into albums keyed by the name of its parent folder,
 * appending new albums to the caller's list and photos to each album. The query sorts by
 * date_added descending, so albums are ordered by their newest image and photos within an album
 * run newest first. A map from album name to list index lets later photos find their album without
 * searching the list.
 */
package com.cydetra.todayDating.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cydetra.todayDating.model.GalleryAlbum;
import com.cydetra.todayDating.model.Photo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 相册加载器类
 */
public final class GalleryLoader {
	// 加载相册列表
	public static void loadAlbums(Context cxt, List<GalleryAlbum> albums) {
		Cursor cursor = null;

		try {
			HashMap<String, Integer> map = new HashMap<String, Integer>();
			cursor = cxt.getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
					"date_added desc");

			// A null cursor leaves the list unchanged, and the finally block sees null and skips
			// close.
			if (cursor == null) {
				return;
			}
			// 相册图片的路径
			String path;
			// 相册名
			String albumName;

			GalleryAlbum album;
			while (cursor.moveToNext()) {
				path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
				// 判断是否文件存在
				if (FileUtil.fileExists(path)) {
					// 获取父文件夹名作为相册名
					albumName = new File(path).getParentFile().getName();

					// Only the folder name is the key, so folders with the same name under
					// different paths merge into one album.
					if (map.containsKey(albumName)) {
						album = albums.get(map.get(albumName));
					} else {
						album = new GalleryAlbum(albumName);

						albums.add(album);
						// The index is the position just appended, which stays correct even if the
						// caller's list already held entries.
						map.put(albumName, albums.size() - 1);
					}

					// 添加图片
					Photo photo = new Photo();
					photo.path = path;

					album.add(photo);
				}
			}
		} catch (Exception e) {
			// An error stops the scan and keeps whatever albums and photos were added so far.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
