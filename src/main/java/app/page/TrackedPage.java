/*
 * Reports each fragment's visible span to Umeng analytics, starting on resume and ending on pause,
 * keyed by the concrete subclass's class name.
 */
package app.page;

import app.base.BasePermissionFragment;
import app.base.BaseViewModel;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面 umeng 统计
 */
public abstract class TrackedPage<VM extends BaseViewModel> extends BasePermissionFragment<VM> {
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());//页面统计结束
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());//页面统计开始
    }
}
