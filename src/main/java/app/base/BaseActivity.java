/*
 * Subclasses supply a layout id and implement initData and initView. onCreate sets up the status
 * bar, then calls setContentView, which wires a back button, a status-bar spacer, a LoadingDialog
 * and ButterKnife bindings. It then creates the view model and finally calls initData and
 * initView, in that order. Starting an activity slides in from the right, and finish slides out to
 * the right.
 */
package app.base;

import app.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.R;
import app.common.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Base screen: applies the app's locale, lays content under a transparent status bar and creates
 * the VM view model from the subclass's first type argument.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity implements BaseView {
    public VM viewModel;
    public LoadingDialog loadingDialog;
    public ImageView imageLeft;
    public TextView titleView;

    public void showToast(String message){
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(message);
        toast.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is applied before the activity is attached, so every resource this activity
        // loads resolves against it. The configuration is copied, so the base context's own
        // configuration is left unchanged.
        Locale locale = AppUtils.getLocale(newBase);
        Locale.setDefault(locale);
        Resources resources = newBase.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        newBase = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(newBase);
    }

    //主要是完成一些初始化资源的加载，UI的初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        super.onCreate(savedInstanceState);
        // A transparent view as tall as the status bar is added on top of the decor view. The
        // layout is then extended under the status bar, and the bar is painted transparent.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decorViews = (ViewGroup) window.getDecorView();
        View statusBarView = new View(window.getContext());
        int statusBarHeight = AppUtils.getStatusBarHeight(window.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(getResources().getColor(R.color.transparent));
        decorViews.addView(statusBarView);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option=View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));

        Log.i("Test","---------------1111111-----------");
        //设置布局内容
        setContentView(getLayoutId());
        try {

            //①获取类的对象
            Type type = getClass().getGenericSuperclass();
            // The view model type is the direct superclass's first type argument, so a class
            // declared as extends BaseActivity<LoginViewModel> gets LoginViewModel. A subclass of
            // that subclass sees a plain class instead, and viewModel stays null.
            if (type instanceof ParameterizedType) {
                //②在getActualTypeArguments返回的数组中很可能不止一个Class对象，这里暂取下标为0的元素
                Class modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                // ViewModelProviders scopes the instance to this activity so it survives
                // configuration changes; setActivity is called again on each creation with the new
                // activity.
                viewModel= (VM) ViewModelProviders.of(this).get(modelClass);
                viewModel.setActivity(this);
            } else {
                String infoStr = type.toString();
                if (infoStr != null) Log.i("info", infoStr);
            }
        } catch (Exception e) {
            // A reflection or cast failure, such as a first type argument that is not a Class, is
            // rethrown unchecked and ends onCreate.
            throw new RuntimeException(e);
        }
        initData(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        // loadingDialog is created in setContentView, so that call must have run first; the dialog
        // is dismissed here only while the activity is not finishing.
        if (!this.isFinishing()) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
        }
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    public Unbinder unbinder;

    @Override
    public void setContentView(int layoutId) {
        // Each call inflates through the AppCompat delegate. It then looks up the views in the new
        // layout, creates a new loading dialog and binds ButterKnife again.
        getDelegate().setContentView(layoutId);
        loadingDialog = new LoadingDialog(this);
        imageLeft = findViewById(R.id.image_left);
        titleView = findViewById(R.id.title);
        if (imageLeft != null) {
            imageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // An optional view_bar spacer is resized to the status bar height so content starts below
        // the transparent bar; its parent must be a LinearLayout for the cast to work.
        View barView = findViewById(R.id.view_bar);
        if (barView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) barView.getLayoutParams();
            params.height = AppUtils.getStatusBarHeight(this);
            barView.setLayoutParams(params);
        }
        unbinder = ButterKnife.bind(this);
    }

    public abstract int getLayoutId();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_animation_in_from_left,R.anim.activity_animation_out_to_right);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // The title is also shown in the layout's own title view when the layout has one.
        if (titleView != null) titleView.setText(getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_animation_in_from_right,R.anim.activity_animation_out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_animation_in_from_right,R.anim.activity_animation_out_to_left);
    }
}
