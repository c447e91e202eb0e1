/*
 * Small file helpers that report their outcome as a boolean instead of throwing: an existence
 * check, a recursive delete and an append of a byte array.
 */
package com.cydetra.todayDating.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件操作类
 */
public final class FileUtil {
	public static boolean fileExists(String path) {
		boolean result = false;

		// Null or empty paths count as not existing without touching the file system.
		if (!TextUtils.isEmpty(path)) {
			try {
				File f = new File(path);
				result = f.exists();
			} catch (Exception e) {
			}
		}

		return result;
	}

	/**
	 * delete file
	 * 
	 * @param path
	 * @return 是否删除成功
	 */
	public static boolean deleteRecursively(String path) {
		boolean bSuccess = true;

		// A null path or a path that does not exist both report success.
		if (path != null) {
			File f = new File(path);

			if (f.exists()) {
				if (f.isDirectory()) {
					// Children are removed first so the directory is empty when it is deleted.
					// Their own results are ignored, and any child left behind makes the parent
					// delete below return false.
					for (String strFileName : f.list()) {
						deleteRecursively(path + File.separator
								+ strFileName);
					}
				}

				bSuccess = f.delete();
			}
		}

		return bSuccess;
	}

	/**
	 * 以追加方式，将字节数组写入文件
	 */
	public static boolean appendBytes(String strFilePath, byte[] arrbBuf) {
		boolean bSuccess = true;

		FileOutputStream fos = null;

		try {
			// An empty buffer returns false before the file is opened, so no file is created. The
			// finally block still runs, with fos null.
			if (ArrayUtil.isEmpty(arrbBuf)) {
				return false;
			}

			// Passing true opens the file in append mode and creates it if it is absent.
			fos = new FileOutputStream(strFilePath, true);
			fos.write(arrbBuf);
		} catch (Exception e) {
			bSuccess = false;
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
			}
		}

		return bSuccess;
	}
}
