/*
 * Writes log lines to a per-day file on external storage when logging is enabled; otherwise every
 * call does nothing. info, debug and error behave identically, joining their arguments and going
 * through log to appendToFile, which stamps each line with the current time and appends it.
 */
package com.getui.gtc.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 本地日志工具
 */
public final class Logger {

    public static String logPrefix = "gtc";
    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void info(String... s) {
        log(join(s));
    }

    public static void debug(String... s) {
        log(join(s));
    }

    public static void error(String... s) {
        log(join(s));
    }

    public static void log(String... s) {
        if (enabled) {
            appendToFile(join(s));
        }
    }

    /**
     * Concatenates with no separator and skips null and empty parts, so ("a", null, "b") gives
     * "ab".
     */
    public static String join(String... info) {
        StringBuilder sb = new StringBuilder();
        for (String s : info) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Synchronized so lines from different threads in this process are written whole; every
     * exception is swallowed, so logging never disturbs the caller.
     */
    public synchronized static void appendToFile(String info) {
        try {
            // The day picks the file, so a new file starts each day, named from the prefix, a dot,
            // the day and ".log".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date = format.format(new Date());
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //没有挂载SD卡，无法写文件
                return;
            }
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lib";
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                // If the directory can't be made, creating or opening the file below throws and
                // the line is silently dropped.
                dirFile.mkdir();
            }
            try {
                File logfile = new File(dirPath, logPrefix + "." + date + ".log");
                if (!logfile.exists()) {
                    boolean ifcreate = logfile.createNewFile();
                    if (!ifcreate) {
                        return;
                    }
                }
                // Opens in append mode; the stream is closed in the finally block even if the
                // write fails.
                FileOutputStream fos = new FileOutputStream(logfile, true);
                try {
                    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    info = formatDate.format(new Date()) + "|" + info;
                    // Encodes with the platform default charset and ends each line with CRLF.
                    fos.write((info + "\r\n").getBytes());
                } finally {
                    fos.close();
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable ignored) {
        }
    }
}
