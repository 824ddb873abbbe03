package app.common;

import java.io.File;

import toast.ToastUtils;

/**
 * The app's own version, read once from the package manager by whoever needs it first and kept
 * here (-1 and null until then), and small file and message helpers of the update flow.
 */
public final class AppUtils {
    /**
     * -1 and a null name mean the version has not been read yet.
     */
    public static int versionCode = -1;
    public static String versionName;

    private AppUtils() {
    }

    /**
     * Deletes everything inside the directory, keeping the directory itself; a missing directory
     * is left alone.
     */
    public static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error or when the directory cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            // Failed deletes are ignored.
            if (file.isDirectory()) {
                clearDir(file);
            }
            file.delete();
        }
    }

    public static void showToast(String message) {
        ToastUtils.show(message);
    }
}
