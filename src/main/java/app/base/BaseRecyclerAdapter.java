/*
 * Paged list adapter whose positions run as an optional header, then the data items, then an
 * optional footer. getItemViewType, getItemCount and onBindViewHolder must agree on that order.
 * setData replaces the contents, decides hasMore from pageSize and shows or hides the footer. On
 * its first call it also attaches a ScrollLoadListener, which calls loadMoreListener at the bottom
 * of the list.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<D, VH extends BaseViewHolder> extends RecyclerView.Adapter {
    public int pageSize = 10;//每页数据数
    public boolean hasMore = false;//是否有更多数据
    public boolean loading = false;//是否正在加载
    public OnLoadMoreListener loadMoreListener;
    public OnItemClickListener itemClickListener;

    public boolean hasHeader = false;//是否有头部信息
    public boolean hasFooter = false;

    public View footerView;
    public View headerView;
    public ProgressBar footerProgress;
    public TextView footerText;

    public int scrollCount = 0;//滚动次数
    public RecyclerView recyclerView;
    public ScrollLoadListener scrollLoadListener;
    public RecyclerView.LayoutManager layoutManager;
    public BaseActivity context;
    public List<D> data = new ArrayList<>();

    public BaseRecyclerAdapter(BaseActivity context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        // Called from the constructor before subclass fields are set, so an override must not
        // depend on them; the base version returns the still-null field, which selects the
        // vertical LinearLayoutManager.
        this.layoutManager = getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer view is kept in fields so setData can show or hide it; headerView must be
        // assigned before the header position is created.
        if (viewType == 0x1113) {
            footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer_bottomview, parent, false);
            footerProgress = footerView.findViewById(R.id.progressBar);
            footerText = footerView.findViewById(R.id.text_load);
            return new BaseViewHolder(footerView);
        } else if (viewType == 0x1112) {
            return new BaseViewHolder(headerView);
        }
        int layoutId = getItemLayoutId();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return createViewHolder(view);
    }

    public abstract VH createViewHolder(View view);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // With a header, a footer and 3 items, positions 0 and 4 are skipped and positions 1 to 3
        // bind data items 0 to 2.
        if (hasHeader && hasFooter) {//有头部有脚部
            if (position == 0 || position == data.size() + 1) {
                return;
            }
            bindItemWithClick(viewHolder, position - 1, data.get(position - 1));
        }
        if (position != 0 && hasHeader&&!hasFooter) {
            bindItemWithClick(viewHolder, position - 1, data.get(position - 1));
        }
        // With only a footer, position data.size() is the footer and every lower position binds
        // the item at the same index.
        if(!hasHeader&&hasFooter){
            if (position == data.size()) {
                return;
            }
            bindItemWithClick(viewHolder, position, data.get(position));
        }
        if(!hasHeader&&!hasFooter){//没有头部没有脚部
            bindItemWithClick(viewHolder,position,data.get(position));
        }
    }

    /**
     * Listeners and bindItem receive the data index rather than the adapter position. Each bind
     * captures the current item, so a recycled holder reports its latest item. The long-click
     * returns false, so a click can still follow.
     */
    public final void bindItemWithClick(BaseViewHolder holder, final int position, final D item) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position, item);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(v, position, item);
                    return false;
                }
            });
        }
        bindItem((VH) holder, position, item);
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        if (hasFooter) {
            count++;
        }
        if (hasHeader) {
            count++;
        }
        return count;
    }

    public abstract int getItemLayoutId();

    public abstract void bindItem(VH holder, int position, D itemData);

    /**
     * Position 0 with a header gets 0x1112 and the last position with a footer gets 0x1113. Every
     * other position gets 0x1111, which onCreateViewHolder inflates from getItemLayoutId.
     */
    @Override
    public int getItemViewType(int position) {
        if(hasHeader&&position==0){
            return 0x1112;
        }
        if(hasHeader&&hasFooter){
            if(position==data.size()+1){
                return 0x1113;
            }
        }
        if(!hasHeader&&hasFooter){
            if(position==data.size()){
                return 0x1113;
            }
        }
        return 0x1111;
    }

    //设置页面数据,此方法也可以适应做下拉刷新，传入的list为null说明已经没有数据更新了
    public void setData(List<D> list) {
        // data is cleared first, so the list passed must be the whole content rather than only a
        // new page; a null list leaves the adapter empty with the footer hidden.
        data.clear();
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
        if (list == null) {//没有更多的数据
            hasMore = false;
            if (footerProgress != null) {
                footerProgress.setVisibility(View.GONE);
                footerText.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
            }
        } else {
            data.addAll(list);
            if (footerProgress != null) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText("加载中···");
            }
            // With pageSize 10, a list of 7 ends paging and hides the footer; a list of exactly 10
            // sets hasMore, so the next bottom scroll asks for more.
            if (list.size() < pageSize) {//数据已经全部加载完
                hasMore = false;
                if (footerProgress != null) {
                    footerProgress.setVisibility(View.GONE);
                    footerText.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                }
            } else hasMore = true;
        }
        notifyDataSetChanged();
        // loading is cleared after the data is shown, so the scroll listener may request the
        // following page.
        loading = false;
        // One listener serves every page, however often setData runs.
        if (scrollLoadListener == null) {
            scrollLoadListener = new ScrollLoadListener(this);
            recyclerView.addOnScrollListener(scrollLoadListener);
        }
    }
}
