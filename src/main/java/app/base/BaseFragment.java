/*
 * Fragment counterpart of BaseActivity. onCreateView inflates getLayoutId, binds ButterKnife and
 * creates the view model from the first type argument, then calls initData and initView before
 * returning the root. The fragment must be hosted by a BaseActivity, since the view model owner
 * and the loading dialog come from the host through casts.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment implements BaseView{
    public VM viewModel;
    public Unbinder unbinder;
    public View rootView;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        rootView=inflater.inflate(getLayoutId(),null);
        unbinder= ButterKnife.bind(this,rootView);
        try {
            //①获取类的对象
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                //②在getActualTypeArguments返回的数组中很可能不止一个Class对象，这里暂取下标为0的元素
                Class modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                // The view model is scoped to the host activity, so the activity and its fragments
                // that name the same class share one instance.
                viewModel= (VM) ViewModelProviders.of(getBaseActivity()).get(modelClass);
                viewModel.setActivity(getBaseActivity());
            } else {
                String infoStr = type.toString();
                if (infoStr != null) Log.i("info", infoStr);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        initData(savedInstanceState);
        initView();
        return rootView;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // Dismisses the host's shared loading dialog when this view goes away while the host stays
        // open.
        if (!getActivity().isFinishing()) {
            if (((BaseActivity) getActivity()).loadingDialog.isShowing())
                ((BaseActivity) getActivity()).loadingDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
