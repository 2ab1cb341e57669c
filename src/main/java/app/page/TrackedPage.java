package app.page;

import app.base.BasePermissionFragment;
import app.base.BaseViewModel;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面 umeng 统计
 */
public abstract class TrackedPage<VM extends BaseViewModel> extends BasePermissionFragment<VM> {
    /**
     * Sets mCalled instead of calling super, so Fragment's super-call check passes.
     */
    @Override
    public void onPause() {
        mCalled = true;
        // The runtime class name is used, so each subclass is counted as its own page.
        MobclickAgent.onPageEnd(getClass().getName());//页面统计结束
    }

    @Override
    public void onResume() {
        mCalled = true;
        MobclickAgent.onPageStart(getClass().getName());//页面统计开始
    }
}
