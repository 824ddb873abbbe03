/*
 * Hosts DiyListFragment for a DIY listing. initCreate reads the serializable extra postDiy, and
 * falls back to a new PostDiy if reading or casting throws. initView passes that object to a new
 * fragment and puts the fragment in the diy_fragment container. The keys differ in case: the
 * intent uses postDiy, while the fragment bundle uses PostDiy.
 */
package com.fendenix.yaohs.main.page_home.diy_room;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.base.PostDiy;

public class DiyListActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE;
    public PostDiy postDiy;

    static {
        DEFAULT_TYPE = 0;
    }

    public DiyListActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_diy_list;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("");
        isTitleVisible(true);
        isTopVisible(true);
        try {
            postDiy = (PostDiy) getIntent().getSerializableExtra("postDiy");
        } catch (Exception _ex) {
            postDiy = new PostDiy();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        FragmentManager fragmentmanager = getSupportFragmentManager();
        FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
        PostDiy postdiy = postDiy;
        Bundle bundle1 = new Bundle();
        // The fragment reads this object back in its onCreate under the same key, PostDiy.
        bundle1.putSerializable("PostDiy", postdiy);
        Fragment fragment1 = new DiyListFragment();
        fragment1.setArguments(bundle1);
        // replace removes any fragment already in diy_fragment, and commit schedules the change
        // rather than running it at once.
        fragmenttransaction.replace(R.id.diy_fragment, fragment1, null);
        fragmenttransaction.commit();
    }
}
