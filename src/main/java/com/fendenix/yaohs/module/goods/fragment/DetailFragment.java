/*
 * Shows a goods item's instruction text, fetched by goods id and rendered as HTML into a TextView,
 * with images resolved through HtmlImageGetter. onCreate reads the id from the fragment arguments.
 * The view is inflated once and reused. loadDetail runs on every resume, on the load view's retry
 * and on onActionClick. loadState guards loadDetail: it is set to 1 before a request and reset to
 * 0 only on a non-perfect reply or an error, and both of those show the empty state so the user
 * can try again.
 */
package com.fendenix.yaohs.module.goods.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.XXLoadToolView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.HtmlImageGetter;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

public class DetailFragment extends Fragment {
    public XXLoadToolView loadToolView;
    /**
     * While 0, loadDetail may start a request; any positive value makes it return at once.
     */
    public int loadState;

    public View rootView;
    public TextView infoText;
    public int goodsId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        if (extra != null) {
            // Without a goodsId argument the id becomes -1; with no arguments at all it keeps the
            // field default 0.
            goodsId = extra.getInt("goodsId", -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call. Later calls return the same rootView, so the
        // retry listener is attached once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_detail_goods_2, container, false);
            loadToolView = rootView.findViewById(R.id.v_load);
            infoText = rootView.findViewById(R.id.tv_info);
            rootView.findViewById(R.id.iv_img);

            loadToolView.setOnRetryListener(view -> {
                loadDetail();
            });
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume calls loadDetail, which returns immediately while loadState is positive.
        loadDetail();
    }

    /** Retry from the load view (DispatchClickListener kind 9). */
    public final void onActionClick() {
        loadDetail();
    }

    public final synchronized void loadDetail() {
        // Skipped while a request is running; stays blocked after a successful load
        if (loadState > 0) return;
        loadState = 1;

        loadToolView.showLoading();

        HashMap<String, Object> prams = new HashMap<>();
        // The goods id is sent as the only request parameter, under the key id.
        prams.put("id", goodsId);
        OKHttp.get(prams, "https://mall.store.example/api/goods/goodsInfo/instruction", new StringCallBack<HttpRoot<String>>(getContext()) {
            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                loadState = 0;
                loadToolView.showEmpty();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                loadToolView.hide();
                String ins = response.body().content;
                HtmlImageGetter imgGetter = new HtmlImageGetter();
                imgGetter.textView = infoText;
                // fromHtml parses the content and asks imgGetter for each img tag. The getter was
                // given infoText before parsing so it can reach the text view.
                Spanned t = Html.fromHtml(ins, imgGetter, null);
                infoText.setText(t);
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {
                super.onError(response);
                // Resetting to 0 before showing the empty state lets the retry listener or the
                // next resume issue a new request.
                loadState = 0;
                ToastUtils.show("\u67e5\u8be2\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
                loadToolView.showEmpty();
            }
        });
    }
}
