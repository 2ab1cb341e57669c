/*
 * When run, calls SplashActivity.loadSettings with the activity held by the given JumpTask.
 */
package app.splash;

import com.garvitra.SplashActivity;

/**
 * 跳转
 */
public class SplashJumpTask implements Runnable {
    public final SplashActivity.JumpTask host;

    @Override
    public void run() {
        SplashActivity.loadSettings(host.activity);
    }

    public SplashJumpTask(SplashActivity.JumpTask jumpTask) {
        host = jumpTask;
    }
}
