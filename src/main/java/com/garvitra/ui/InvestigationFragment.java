/*
 * Lists the check items from the database and keeps a header that points at the next one to check.
 * loadInvestigations runs on every resume and whenever the fragment is shown again. It fills the
 * adapter, sets the progress text, and pushes the next unchecked item into the view model's
 * LiveData, whose observer updates the header icon and title. Tapping the header or a row opens
 * the item screen with that item's title.
 */
package com.garvitra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.base.OnItemClickListener;
import app.camera.check.InvestigationViewModel;
import app.page.TrackedPage;

import butterknife.BindView;

import com.garvitra.GarviTraApplication;
import com.garvitra.R;
import com.garvitra.bean.InvestigationBean;
import com.garvitra.dao.InvestigationBeanDao;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * The nine household items to check, in priority order, with the next unchecked one in the
 * header. The list is read again whenever the tab shows.
 */
public class InvestigationFragment extends TrackedPage<InvestigationViewModel> {

    @BindView(R.id.investi)
    public RelativeLayout investi;
    @BindView(R.id.img_investi)
    public ImageView imgInvesti;
    @BindView(R.id.investi_title)
    public TextView investiTitle;
    @BindView(R.id.investi_result)
    public TextView investiResult;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public InvestigationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.investigation_fragment;
    }

    @Override
    public void initView() {
        // The observer ignores null, so once every item is checked the header keeps the last
        // item's icon and title, and only the result text changes.
        viewModel.investigations.observe(this, new Observer<InvestigationBean>() {
            @Override
            public void onChanged(InvestigationBean bean) {
                if (bean != null) {
                    imgInvesti.setImageResource(bean.getIconResourceId());
                    investiTitle.setText(bean.getTitle());
                }
            }
        });
        investi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the LiveData's current value, so the header opens whatever
                // loadInvestigations last pushed. A null value, meaning every item is checked,
                // does nothing.
                InvestigationBean next = viewModel.investigations.getValue();
                if (next != null) openItem(next.getTitle());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created here, so the loadInvestigations call in onResume relies on
        // initData having run first.
        adapter = new InvestigationAdapter(getBaseActivity(), recyclerView);
        adapter.itemClickListener = new OnItemClickListener<InvestigationBean>() {
            @Override
            public void onItemClick(View itemView, int position, InvestigationBean itemData) {
                openItem(itemData.getTitle());
            }

            @Override
            public void onItemLongClick(View itemView, int position, InvestigationBean itemData) {
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInvestigations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) loadInvestigations();
    }

    /**
     * Shows every item by priority, the count checked so far and, in the header, the unchecked
     * item with the lowest priority.
     */
    public void loadInvestigations() {
        // The DAO is fetched by entity class from the shared session with a wildcard key type,
        // hence the cast.
        AbstractDao<InvestigationBean, ?> dao = (AbstractDao<InvestigationBean, ?>)
                GarviTraApplication.daoSession.getDao(InvestigationBean.class);
        // Three queries follow: the full list by priority, the count of checked rows, and the
        // unchecked row with the lowest priority value.
        List<InvestigationBean> items = dao.queryBuilder().orderAsc(InvestigationBeanDao.Properties.Priority).list();
        adapter.setData(items);
        long checked = dao.queryBuilder().where(InvestigationBeanDao.Properties.Status.eq(true)).count();
        // limit(1) keeps unique() from failing when several items are unchecked; when none are, it
        // returns null.
        InvestigationBean next = dao.queryBuilder().where(InvestigationBeanDao.Properties.Status.eq(false))
                .orderAsc(InvestigationBeanDao.Properties.Priority).limit(1).unique();
        // For example, 4 checked items out of 9 give the checked label followed by "4/9". Once no
        // unchecked row remains, the all-done text replaces the count.
        investiResult.setText(next == null ? "排查完毕" : "已排查 " + checked + "/" + items.size());
        viewModel.investigations.setValue(next);
    }

    /**
     * Passes only the title, which is the item's primary key in its table.
     */
    public void openItem(String title) {
        Intent intent = new Intent(getBaseActivity(), InvestigationMaybeActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public static class InvestigationAdapter extends BaseRecyclerAdapter<InvestigationBean, InvestigationHolder> {

        public InvestigationAdapter(BaseActivity context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_investigation_list;
        }

        @Override
        public InvestigationHolder createViewHolder(View view) {
            return new InvestigationHolder(view);
        }

        /**
         * Checked rows get the text_6DD400 colour and the checked label, and unchecked rows get
         * investigation_yellow and the unchecked label.
         */
        @Override
        public void bindItem(InvestigationHolder holder, int position, InvestigationBean itemData) {
            holder.icon.setImageResource(itemData.getIconResourceId());
            holder.title.setText(itemData.getTitle());
            holder.status.setText(itemData.getStatus() ? "已排查" : "未排查");
            holder.status.setTextColor(context.getResources().getColor(
                    itemData.getStatus() ? R.color.text_6DD400 : R.color.investigation_yellow));
        }
    }

    /**
     * Looks up the three child views once, when the holder is created, so binding does no view
     * lookups.
     */
    public static class InvestigationHolder extends BaseViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView status;

        public InvestigationHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            status = itemView.findViewById(R.id.status);
        }
    }
}
