/*
 * Shows the image for one investigation item chosen by title, and opens the camera screen for it
 * once camera permission is granted. The title arrives as the "title" extra and is resolved
 * through GarviTraApplication.findInvestigationByTitle. The resulting item is pushed into the view
 * model's investigations LiveData, and the observer set in initView swaps the image. A result code
 * of 100 from a launched screen repeats that lookup with a new title.
 */
package com.garvitra.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.camera.check.InvestigationViewModel;
import app.base.BasePermissionActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvitra.GarviTraApplication;
import com.garvitra.R;
import com.garvitra.bean.InvestigationBean;

public class InvestigationMaybeActivity extends BasePermissionActivity<InvestigationViewModel> {

    @BindView(R.id.img_bit)
    public ImageView imgBit;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.maybe_camera_activity;
    }

    @Override
    public void initView() {
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started. bean is dereferenced directly, so every value set into investigations must be a
        // non-null item.
        viewModel.investigations.observe(this, new Observer<InvestigationBean>() {
            @Override
            public void onChanged(InvestigationBean bean) {
                imgBit.setImageResource(bean.getBitResourceId());
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        viewModel.investigations.setValue(GarviTraApplication.findInvestigationByTitle(title));
        setTitle(title);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is both the request code used below and the result code that
        // InvestigationResultActivity sets, with the next unchecked item's title in its "title"
        // extra.
        if (resultCode == 100) {
            // 换一下界面
            title = data.getStringExtra("title");
            viewModel.investigations.setValue(GarviTraApplication.findInvestigationByTitle(title));
            setTitle(title);
        }
    }

    @OnClick(R.id.controller_camera)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.controller_camera:
                requestPermissions(new String[]{Manifest.permission.CAMERA}, "请求相机权限",
                        new BasePermissionActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(InvestigationMaybeActivity.this, InvestigationCameraActivity.class);
                                // The current title is forwarded so the camera screen works on the
                                // same item.
                                intent.putExtra("title", title);
                                InvestigationMaybeActivity.this.startActivityForResult(intent, 100);
                            }

                            @Override
                            public void onDenied() {
                                showToast("需要开启相机权限");
                            }
                        });
                break;
        }
    }

}
