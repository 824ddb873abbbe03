/*
 * Base for a titled filter section that shows its options in a three-column grid. onCreateView
 * inflates the shared layout once, then calls initView, initListener and initData in that order.
 * Subclasses fill in those steps and supply the item count, holder creation and binding through
 * abstract methods that the inner adapter forwards to. setShowChoice writes the current selection
 * into the choice label.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

public abstract class BaseItemFragment extends BaseScreenFragment {

    public TextView tvTitle;
    public TextView tvChoice;
    public TextView tvBtnShow;
    public RecyclerView rcvContent;
    /**
     * Created in initView, so it stays null until the view has been created; subclasses test it
     * for exactly that.
     */
    public ItemAdapter adapter;

    /**
     * Cached so the layout is inflated and initialized at most once per fragment instance; later
     * onCreateView calls return the same view without rerunning the init steps.
     */
    private View rootView;

    /**
     * Forwards each adapter call to the fragment's abstract methods, so a subclass supplies only
     * holders, binding and a count.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindItemViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return getItemShowCount();
        }
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract int getItemShowCount();

    /**
     * Runs before initListener and initData because both of them use these views and the adapter
     * created here.
     */
    public void initView() {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvChoice = rootView.findViewById(R.id.tv_choice);
        tvBtnShow = rootView.findViewById(R.id.tv_show);
        rcvContent = rootView.findViewById(R.id.rv_content);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setReverseLayout(false);// 列表翻转
        layoutManager.setOrientation(RecyclerView.VERTICAL);// 列表方向
        layoutManager.setAutoMeasureEnabled(true);
        rcvContent.setLayoutManager(layoutManager);
        rcvContent.setNestedScrollingEnabled(false);
        adapter = new ItemAdapter();
        rcvContent.setAdapter(adapter);
    }

    public abstract void initData();

    public abstract void initListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_item, container, false);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }

    /**
     * Null or empty text clears the label. Text longer than nine characters is cut to its first
     * eight plus an ellipsis, so a 10-character value shows 8 characters, while a 9-character
     * value is shown whole.
     */
    public void setShowChoice(String data) {
        if (TextUtils.isEmpty(data)) {
            tvChoice.setText("");
        } else {
            if (data.length() > 9) {
                tvChoice.setText("(已选择：" + data.substring(0, 8) + "...)");
            } else {
                tvChoice.setText("(已选择：" + data + ")");
            }
        }
    }
}
