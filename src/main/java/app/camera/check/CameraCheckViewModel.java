package app.camera.check;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.base.SingleLiveEvent;

import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;

import java.util.List;

public class CameraCheckViewModel extends BaseViewModel {

    public SingleLiveEvent<List<TestingDetailBean>> detailsLiveData;

    public SingleLiveEvent<TestingResult> resultLiveData;

    /**
     * Written by MacVendorTask on a worker thread and read in its Runnable on the UI thread. Both
     * are reset per run.
     */
    public int unknownCount = 0, cameraCount = 0;

    public CameraCheckViewModel() {
        detailsLiveData = new SingleLiveEvent<>(); resultLiveData = new SingleLiveEvent<>();
    }

    @Override
    public void setActivity(BaseActivity owner) {
        // MacVendorTask uses this activity for resources and runOnUiThread, so it must be set
        // before a task runs.
        this.activity = owner;
    }
}
