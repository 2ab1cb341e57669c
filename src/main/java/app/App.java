/*
 * Installs the crash handler first in process startup, then sets the app-wide locale. One
 * CrashHandler is created lazily with double-checked locking and given the application context and
 * the previous default handler. It is then set as the default for every thread. The locale step
 * rewrites the resources' configuration so that strings load in the chosen language.
 */
package app;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public class App extends Application {
    @Override
    public void onCreate() {
        if (CrashHandler.instance == null) {
            synchronized (CrashHandler.class) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = new CrashHandler();
                }
            }
        }
        CrashHandler crashHandler = CrashHandler.instance;
        crashHandler.context = getApplicationContext();
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();//默认的系统异常处理器，保存起来
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);//设置该CrashHandler为程序的默认处理器
        // The handler is installed before super.onCreate, so a throwable from super.onCreate or
        // from the locale setup below also reaches it.
        super.onCreate();

        Resources resources = getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The same locale from AppUtils.getLocale goes to the configuration, the LocaleList
        // default, the JVM default and the application resources.
        Locale locale = AppUtils.getLocale(App.this);
        config.locale = locale;
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        getApplicationContext().createConfigurationContext(config);
        Locale.setDefault(locale);
        resources.updateConfiguration(config, dm);
    }
}
