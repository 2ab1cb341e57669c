package com.base.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Logs while debug is on and writes reports as files under logPath, which on a device is in the
 * app's cache (the platform points java.io.tmpdir there).
 */
public class ErrorReporter {

    public static Boolean debug = Boolean.TRUE;

    public static String logPath = new File(System.getProperty("java.io.tmpdir"), "error-log").getPath();

    public static void log(String tag, String message) {
        if (debug) Log.d(tag, message);
    }

    public static void report(String title, String body) {
        Log.e("ErrorReporter", title + "\n" + body);
        File dir = new File(logPath);
        dir.mkdirs();
        File file = new File(dir, "error-" + System.currentTimeMillis() + ".log");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(title + "\n" + body);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
