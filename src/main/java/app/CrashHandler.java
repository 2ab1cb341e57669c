/*
 * Handles an uncaught throwable by collecting the package version and the static fields of Build
 * into a map. It adds the stack traces of the whole cause chain and sends the text through
 * ErrorReporter.report, then kills the process. It relies on App.onCreate having set context and
 * defaultHandler before any crash.
 */
package app;

import com.base.common.util.ErrorReporter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created once by App.onCreate under a lock on this class.
     */
    public static CrashHandler instance;

    public Context context; //上下文Context

    /**
     * The handler that was the default before this one; it is called only when ex is null.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean isManaged = true;
        if (ex != null) {

            HashMap<String, String> deviceInfos = new HashMap<>();
            try {
                PackageManager pm = context.getPackageManager();
                // Version entries go into the map only if the package lookup succeeds; a failed
                // lookup is printed and the report goes on without them.
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (pi != null) {
                    String versionCode = pi.versionCode + "";
                    String versionName = TextUtils.isEmpty(pi.versionName) ? "没有版本名称" : pi.versionName;
                    deviceInfos.put("versionCode", versionCode);
                    deviceInfos.put("versionName", versionName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    // field.get(null) reads static values only; an instance field throws, and so
                    // does a null value on toString, and either way that field is skipped.
                    deviceInfos.put(field.getName(), field.get(null).toString());
                } catch (Exception e) {
                    //读取Build域出错，如果需要的话，把这里补上吧~
                }
            }

            StringWriter info = new StringWriter();
            PrintWriter printWriter = new PrintWriter(info);
            Throwable throwable = ex;
            // Walks the cause chain and prints each link's trace into the same buffer.
            do {
                throwable.printStackTrace(printWriter);
                throwable = throwable.getCause();
            } while (throwable != null);
            printWriter.close();
            String result = info.toString();

            final StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> entry : deviceInfos.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("\n");
            }
            // The body is key=value lines in HashMap order, followed by the traces.
            ErrorReporter.report("application exception:", sb.append(result).toString());
        } else {
            isManaged = false;
        }

        // For a non-null throwable the process is always killed here, and the previous handler is
        // not called.
        if (!isManaged && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);//退出出错程序
        }
    }
}
