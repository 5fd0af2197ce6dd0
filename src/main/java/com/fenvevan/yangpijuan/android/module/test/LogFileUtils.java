/*
 * Appends UTF-8 text to per-key .txt files in a "log" folder under the app's external cache
 * directory. writeTextFile gets the folder from getLogDirPath. That method fills the shared static
 * logDirPath on first use through initLogDirPath, which creates the cache and log folders if
 * absent.
 */
package com.fenvevan.yangpijuan.android.module.test;

import com.alibaba.fastjson.util.IOUtils;
import com.zx.common.utils.ActivityStackManager;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

public class LogFileUtils {
	public static String logDirName = "log";
	public static String logDirPath;
	
	public static boolean writeTextFile(String key, String content) {
		String fileName = key + ".txt";
		BufferedSink sink = null;
		try {
			if (content != null) {
				// A key "a" maps to <log dir>/a.txt. appendingSink writes at the end, so repeated
				// calls accumulate text instead of overwriting. Null content writes nothing.
				File oldFile = new File(getLogDirPath() + File.separator + fileName);
				if (!oldFile.exists()) {
					oldFile.createNewFile();
				}
				sink = Okio.buffer(Okio.appendingSink(oldFile));
				sink.writeUtf8(content);
			}
		} catch (Exception e) {
		} finally {
			IOUtils.close(sink);
		}
		return true;
	}
	
	public static String getLogDirPath() {
		if (null == logDirPath) {
			initLogDirPath();
		}
		return logDirPath;
	}
	
	public static void initLogDirPath() {
		try {
			File cacheDir = ActivityStackManager.getContext().getExternalCacheDir();
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			File workspace = new File(cacheDir, logDirName);
			if (!workspace.exists()) {
				workspace.mkdirs();
			}
			logDirPath = workspace.getPath();
		} catch (Exception e) {
		}
	}
}
