/*
 * Holds one observable InvestigationBean for the UI; nothing here sets its value.
 */
package app.camera.check;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.garvitra.bean.InvestigationBean;

public class InvestigationViewModel extends BaseViewModel {

    public MutableLiveData<InvestigationBean> investigations;

    public InvestigationViewModel() {
        investigations = new MutableLiveData<>();
    }
}
