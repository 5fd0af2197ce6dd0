/*
 * Decides whether the code runs in the app's main process. It looks for a running process whose
 * pid is this process's pid and whose name equals the package name, and reports that name or null.
 */
package com.zx.common.starterDispatcher.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    public static String getProcessName(Context context) {
        //当前进程为主进程时返回其名称，否则返回 null
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        String processName = null;
        if (list == null || list.size() == 0) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.processName.equals(context.getPackageName()) && process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // Calling equals on the package name accepts a null result. An empty process list, or a
        // process whose name differs from the package, therefore yields false.
        return context.getPackageName().equals(processName);

    }
}
