/*
 * Checks the installed crash handler from end to end. An exception thrown on a new thread must
 * write exactly one new report under ErrorReporter.logPath, kill the process and exit with status
 * 1. A temporary SecurityManager refuses the exit so the test JVM survives. Report files that
 * existed beforehand are left out of the count.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.base.common.util.ErrorReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionIsReportedThenTheProcessEnds() throws Exception {
        File logs = new File(ErrorReporter.logPath);
        // list() returns null while the directory does not exist yet, so an empty array is used
        // instead.
        Set<String> before = new HashSet<>(Arrays.asList(logs.list() == null ? new String[0] : logs.list()));
        AtomicInteger exitStatus = new AtomicInteger(-1);
        SecurityManager previous = System.getSecurityManager();
        // The handler ends the process with System.exit; here the exit is refused and recorded.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                throw new SecurityException("exit refused in the test");
            }

            // Every other permission check passes, so only exit is affected while this manager is
            // installed.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("scan failed", new RuntimeException("root cause"));
            });
            worker.start();
            // join returns only after the thread's uncaught-exception handler has run, so the exit
            // status and the report are settled before the assertions.
            worker.join();
        } finally {
            // Restored in finally so later tests are neither blocked from exiting nor checked by
            // this manager.
            System.setSecurityManager(previous);
        }
        assertEquals(1, exitStatus.get());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        File[] reports = logs.listFiles((dir, name) -> !before.contains(name));
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        // The report must hold the header, the app version, the device model and the full stack
        // trace, cause included.
        assertTrue(report.startsWith("application exception:"));
        assertTrue(report.contains("versionName=1.0"));
        assertTrue(report.contains("MODEL=" + Build.MODEL));
        assertTrue(report.contains("java.lang.IllegalStateException: scan failed"));
        assertTrue(report.contains("root cause"));
    }
}
