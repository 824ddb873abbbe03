/*
 * Search screen that takes a query from typing, suggestions, history, hot words or voice, and
 * routes every choice through onHintChosen. The open mode read from the launch intent decides
 * whether a choice goes back to the caller as a result or opens the goods list. Mode 2 edits a
 * GoodsWords parsed from the intent instead of starting fresh. initCreate must run before
 * initView, which reads searchQueryBean, and initView before initListener, which wires the views
 * it found.
 */
package com.fendenix.yaohs.module.hunt_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.hunt_list.view.HuntBangView;
import com.fendenix.yaohs.module.hunt_list.view.HuntFlexboxView;
import com.fendenix.yaohs.module.hunt_list.view.HuntHotView;
import com.fendenix.yaohs.module.hunt_list.view.HuntLuyinView;
import com.fendenix.yaohs.module.hunt_list.view.HuntSearchView;
import com.fendenix.yaohs.tools.ActivityCallback;

import keyboard.inset.HuntInsetsListener;
import hunt.HuntLayoutHelper;
import app.home.SearchQueryBean;


public class HuntNewActivity extends BaseXActivity {
    /**
     * The default open mode: launch passes it and initCreate falls back to it. In this mode
     * choices open the goods list with a fresh GoodsWords.
     */
    public static final int DEFAULT_CODE = 0;

    public HuntBangView bangView;

    public HuntFlexboxView flexboxView;

    public HuntHintFragment hintFragment;

    public HuntHotView hotView;
    /**
     * Mode 1 returns the choice with result code 56, mode 2 edits the parsed goodsWords, and any
     * other value builds a new GoodsWords.
     */
    public int openMode;
    public SearchQueryBean searchQueryBean;

    public HuntSearchView searchView;
    public int counter = 0;
    /**
     * Replaced in initCreate by the parsed words extra when openMode is 2. Otherwise it is an
     * empty instance that onHintChosen never reads.
     */
    public GoodsWords goodsWords;

    public HuntLuyinView luyinView;

    public LinearLayout yuyinLayout;

    public static void launch(Context context) {
        Intent intent = new Intent(context, HuntNewActivity.class);
        intent.putExtra("type", DEFAULT_CODE);
        context.startActivity(intent);
    }

    /**
     * Type -1 (submitted text) and type 0 both map to searchType 0 with the name as keywords. Type
     * 1 maps to searchType 1, type 2 to the hint id as customizedLabel, and any other type sets
     * nothing. For example, a type 1 hint named X in mode 0 opens the goods list with searchType 1
     * and keyWords X.
     */
    public final void onHintChosen(HuntHintData huntHintData) {
        int type = huntHintData.getType();
        String name = huntHintData.getHuntMsg().getName();
        this.hintFragment.getRootView().setVisibility(8);
        EditText edtView = this.searchView.getEdtView();
        // Asks for the soft keyboard on the search box. Any exception from the input method
        // service is swallowed, so routing still goes ahead.
        try {
            ((InputMethodManager) getSystemService("input_method")).showSoftInput(edtView, 1);
        } catch (Exception unused) {
        }

        int i = this.openMode;
        if (i == 1) {
            Intent intent = new Intent();
            if (type != -1 && type != 0) {
                if (type == 1) {
                    intent.putExtra("searchType", 1);
                    intent.putExtra("keyWords", name);
                } else if (type == 2) {
                    // In result mode a type 2 hint sends the hint id as customizedLabel and no
                    // keywords, as the other modes do.
                    intent.putExtra("customizedLabel", huntHintData.getHuntMsg().getId());
                }
            } else {
                intent.putExtra("searchType", 0);
                intent.putExtra("keyWords", name);
            }
            // Result mode hands the intent back with code 56 and closes the screen. No goods list
            // is opened.
            setResult(56, intent);
            finish();
        } else if (i == 2) {
            // Mode 2 mutates the shared goodsWords, so fields set by the parsed extra or by
            // earlier choices stay unless they are overwritten.
            GoodsWords goodsWords = this.goodsWords;
            if (type != -1 && type != 0) {
                if (type == 1) {
                    goodsWords.searchType = 1;
                    goodsWords.keyWords = name;
                } else if (type == 2) {
                    goodsWords.customizedLabel = huntHintData.getHuntMsg().getId();
                }
            } else {
                goodsWords.searchType = 0;
                goodsWords.keyWords = name;
            }
            GoodsListActivity.start(this, name, goodsWords);
        } else {
            // Every other mode starts from an empty GoodsWords, so nothing carries over between
            // searches.
            GoodsWords goodsWords2 = new GoodsWords();
            if (type != -1 && type != 0) {
                if (type == 1) {
                    goodsWords2.searchType = 1;
                    goodsWords2.keyWords = name;
                } else if (type == 2) {
                    goodsWords2.customizedLabel = huntHintData.getHuntMsg().getId();
                }
            } else {
                goodsWords2.searchType = 0;
                goodsWords2.keyWords = name;
            }
            GoodsListActivity.start(this, name, goodsWords2);
        }
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        this.goodsWords = new GoodsWords();

        HuntHintFragment huntHintFragment = new HuntHintFragment();
        huntHintFragment.setArguments(new Bundle());
        this.hintFragment = huntHintFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = android.support.v4.media.session.UiHelpers.beginTransaction(supportFragmentManager, supportFragmentManager);
        transaction.replace(R.id.fragment_hint, this.hintFragment, null);
        transaction.commit();

        Intent intent = getIntent();
        // A missing type extra means mode 0.
        this.openMode = intent.getIntExtra("type", 0);
        this.searchQueryBean = (SearchQueryBean) intent.getSerializableExtra("SearchQueeBean");
        if (this.openMode == 2) {
            // If parsing throws, a toast is shown and the activity finishes while goodsWords keeps
            // the empty instance made above. If parsing returns null, the activity also finishes.
            try {
                this.goodsWords = (GoodsWords) JSON.parseObject(intent.getStringExtra("words"), GoodsWords.class);
            } catch (Exception unused) {
                Toast.makeText(this, "参数错误,请重新进入", 0).show();
                finish();
            }
            if (this.goodsWords == null) {
                finish();
            }
        }
    }

    @Override
    public final void initData() {
        this.searchView.searchEdit.requestFocus();
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.flexboxView.setOnViewChangeListener(new HuntFlexboxChangeListener(this));
        this.hotView.setOnViewChangeListener(new HuntHotChangeListener(this));
        this.searchView.setOnViewChangeListener(new HuntSearchChangeListener(this));
        // Touches on yuyinLayout go to HuntVoiceTouchListener, and text results from luyinView
        // arrive through HuntVoiceChangeListener.
        this.yuyinLayout.setOnTouchListener(new HuntVoiceTouchListener(this, 1));
        this.luyinView.setOnViewChangeListener(new HuntVoiceChangeListener(this));
        HuntLayoutHelper layoutHelper = HuntLayoutHelper.instance;
        ActivityCallback callback = new ActivityCallback(this, 23);
        // One insets listener serves as both the window-insets animation callback and the
        // apply-insets listener on the shared layout helper's root view, and it reports through an
        // ActivityCallback.
        HuntInsetsListener insetsListener = new HuntInsetsListener(callback);
        View rootView = layoutHelper.binding.root;
        ViewCompat.setWindowInsetsAnimationCallback(rootView, insetsListener);
        ViewCompat.setOnApplyWindowInsetsListener(layoutHelper.binding.root, insetsListener);
    }

    @Override
    public final void initView() {
        super.initView();
        this.yuyinLayout = (LinearLayout) findViewById(R.id.hunt_yuyin);
        this.luyinView = (HuntLuyinView) findViewById(R.id.hunt_luyin_view);
        this.bangView = (HuntBangView) findViewById(R.id.hunt_bang_view);
        this.searchView = (HuntSearchView) findViewById(R.id.hunt_search_view);
        this.flexboxView = (HuntFlexboxView) findViewById(R.id.hunt_flex_view);
        this.hotView = (HuntHotView) findViewById(R.id.hunt_hot_view);
        // The search box is prefilled only when the launch intent carried a SearchQueeBean extra.
        if (this.searchQueryBean != null) {
            this.searchView.setQueeBean(this.searchQueryBean);
        }
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // These three reloads run on every resume, so history saved before leaving the screen
        // shows again when the user returns.
        this.flexboxView.refreshHistory();
        this.hotView.loadHotWords();
        this.bangView.loadActivityGoods();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_hunt_new;
    }

}
