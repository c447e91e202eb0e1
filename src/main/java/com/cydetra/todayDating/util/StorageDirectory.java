/*
 * Builds a working directory under external storage at adrTodayDating/adr, creating folders as
 * needed, and tracks a current directory that callers can descend into and resolve files against.
 * When storage is not mounted, both fields stay null and every lookup returns null. For example,
 * createSubDirectory("img").getFile("a.jpg") gives <external>/adrTodayDating/adr/img/a.jpg.
 */
package com.cydetra.todayDating.util;

import android.os.Environment;

import java.io.File;

/**
 * 标准存储路径类
 */
public final class StorageDirectory {
	// 基准路径
	protected File baseDir;
	// 当前路径
	protected File currentDir;

	public static StorageDirectory createSubDirectory(String dirName) {
		StorageDirectory storage = new StorageDirectory();
		if (storage.isReady()) {
			// sub directory
			storage.currentDir = new File(storage.baseDir, dirName);
			if (!storage.currentDir.exists()) {
				storage.currentDir.mkdirs();
			}
		}
		return storage;
	}

	protected StorageDirectory() {
		String sdStatus = Environment.getExternalStorageState();

		// Without mounted media the constructor leaves baseDir and currentDir null.
		if (!Environment.MEDIA_MOUNTED.equals(sdStatus)) {
			return;
		}

		// sdcard
		baseDir = Environment.getExternalStorageDirectory();

		String appName = "adrTodayDating";

		baseDir = new File(baseDir, appName);

		if (!baseDir.exists()) {
			baseDir.mkdirs();
		}

		appName = "adr";

		baseDir = new File(baseDir, appName);

		if (!baseDir.exists()) {
			baseDir.mkdirs();
		}

		currentDir = new File(baseDir.getAbsolutePath());
	}

	private boolean isReady() {
		// Requires the current directory to exist on disk, not just to be set.
		return currentDir != null && currentDir.exists();
	}

	public final File getFile(String path) {
		return isReady() ? new File(currentDir, path) : null;
	}

	public final File enterDirectory(String path) {
		if (isReady()) {
			// The new directory is not created here. If it does not exist, later getFile and
			// enterDirectory calls return null.
			currentDir = new File(currentDir, path);
		} else {
			return null;
		}
		return currentDir;
	}

	public final File getCurrentDirectory() {
		return currentDir;
	}
}
