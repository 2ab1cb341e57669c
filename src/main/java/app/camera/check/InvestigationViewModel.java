package app.camera.check;

import a.m.o;

import app.base.BaseViewModel;

import com.garvitra.bean.InvestigationBean;

public class InvestigationViewModel extends BaseViewModel {

    /**
     * Created in the constructor and never null afterwards.
     */
    public o<InvestigationBean> investigations;

    public InvestigationViewModel() {
        investigations = new o<>();
        new o<>();
    }
}
