/*
 * Shows the clinic area screen: the content area is filled with ClinicAreaFragment, which loads
 * and lists the promotion units, and the header and five menu taps become navigation. The search
 * icon opens ClinicCateActivity. Each menu entry opens GoodsListActivity with a GoodsWords filter
 * whose customizedLabel equals the entry's position.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

public class ClinicAreaActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        // The layout must be set before binding, because the binder looks up tvTitleCenter and the
        // click targets in the inflated view tree.
        setContentView(R.layout.activity_area_clinic);
        ButterKnife.bind(this);
        tvTitleCenter.setText("诊所专区");
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // replace swaps whatever sits in fragment_content for a new fragment with an empty
        // argument bundle, and the change applies only once commit is called.
        FragmentTransaction disposable = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        ClinicAreaFragment fragment = new ClinicAreaFragment();
        fragment.setArguments(bundle);
        disposable.replace(R.id.fragment_content, fragment, null);
        disposable.commit();
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_hunt, R.id.tv_btn_menu_1, R.id.tv_btn_menu_2, R.id.tv_btn_menu_3, R.id.tv_btn_menu_4, R.id.tv_btn_menu_5})
    public void onViewClicked(View view) {
        // Each id in the OnClick list has its own case. Back finishes the screen, the search icon
        // opens the category screen, and any id not handled falls to default and does nothing.
        int id = view.getId();
        switch (id) {
            case R.id.iv_btn_back:
                finish();
                return;
            case R.id.iv_btn_hunt:
                startActivity(new Intent(this, ClinicCateActivity.class));
                break;
            // Menu entries 1 to 5 each build a GoodsWords with columnType 0 and customizedLabel
            // equal to the entry number. For example, tv_btn_menu_3 sends customizedLabel 3 with
            // its own title. Only the label and the title differ between cases.
            case R.id.tv_btn_menu_1:
                GoodsWords goodsWords = new GoodsWords();
                goodsWords.columnType = 0;
                 goodsWords.customizedLabel = 1;
                GoodsListActivity.start(this,"常用普药", goodsWords);
                break;
             case R.id.tv_btn_menu_2:
                 GoodsWords goodsWords2 = new GoodsWords();
                 goodsWords2.columnType = 0;
                 goodsWords2.customizedLabel = 2;
                 GoodsListActivity.start(this,"合资外资", goodsWords2);
                 break;
             case R.id.tv_btn_menu_3:
                 GoodsWords goodsWords3 = new GoodsWords();
                 goodsWords3.columnType = 0;
                 goodsWords3.customizedLabel = 3;
                 GoodsListActivity.start(this,"诊所专供", goodsWords3);
                 break;

             case R.id.tv_btn_menu_4:
                 GoodsWords goodsWords4 = new GoodsWords();
                 goodsWords4.columnType = 0;
                 goodsWords4.customizedLabel = 4;
                 GoodsListActivity.start(this,"医疗器械", goodsWords4);
                 break;
             case R.id.tv_btn_menu_5:
                 GoodsWords goodsWords5 = new GoodsWords();
                 goodsWords5.columnType = 0;
                 goodsWords5.customizedLabel = 5;
                 GoodsListActivity.start(this,"常用针剂", goodsWords5);
                 break;

            default:
                return;
        }
    }
}
