/*
 * Hosts the feedback form: a category row, phone and content fields, a three-column image grid and
 * a submit button. initCreate builds imageList holding a single add-slot entry and wraps it in
 * imageAdapter. initView looks up the views and attaches that adapter, so it relies on initCreate
 * having run first. initListener wires two FeedbackClickListener modes and the grid's child-click
 * handler, which all read and modify these public fields. The chosen category arrives through
 * onCallback.
 */
package com.fendenix.yaohs.main.page_min.feed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.main.page_min.demand.ImageSelectAdapter;

import java.util.ArrayList;

/**
 * 我要反馈
 */
public class NewFeedbackActivity extends BaseXActivity implements OnAppListener.OnViewChangeListener {


    /**
     * Zero; the submit button uses this value, and the type row uses this value plus one.
     */
    public final static int DEFAULT_KEY = 0b00000000000000000000;


    public EditText phoneEdit;
    public EditText contentEdit;
    public TextView submitButton;
    public RecyclerView imageRecycler;
    public ImageSelectAdapter imageAdapter;
    /**
     * Holds XImgsBean entries: picked images in front and, while there is room, one add-slot entry
     * at the end.
     */
    public ArrayList imageList;
    /**
     * Stays -1 until a category is chosen, and submission is refused while it is negative.
     */
    public int feedbackType=-1;
    public LinearLayout typeLayout;
    public TextView typeText;


    public
    @Override
    final void initView() {
        super.initView();
        typeLayout = findViewById(R.id.ll_btn_type);
        typeText = findViewById(R.id.tv_btn_text);

        phoneEdit = findViewById(R.id.et_phone);
        contentEdit = findViewById(R.id.et_content);

        submitButton = findViewById(R.id.tv_btn_submit);

        imageRecycler = findViewById(R.id.recycler);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is turned off so the grid does not scroll separately from its parent.
        imageRecycler.setNestedScrollingEnabled(false);
    }

    public
    @Override
    final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我要反馈");
        imageList = new ArrayList();
        imageList.add(new XImgsBean(true));
        imageAdapter = new ImageSelectAdapter(imageList);
    }

    public
    @Override
    final void initListener() {
        super.initListener();
        submitButton.setOnClickListener(new FeedbackClickListener(this, DEFAULT_KEY));

        imageAdapter.setOnItemChildClickListener(new FeedbackImageChildClickListener(this));

        typeLayout.setOnClickListener(new FeedbackClickListener(this, DEFAULT_KEY + 1));
    }

    public
    @Override
    final void onCallback(int key, Object... objects) {
        // feedback type chosen from the type list: label and type value
        if (key == 12121) {
            // objects[0] must be a String and objects[1] an Integer, or these casts throw.
            typeText.setText((String) objects[0]);
            feedbackType = (int) objects[1];
        }
    }

    public
    @Override
    final int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
