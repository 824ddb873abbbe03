/*
 * Handles the district list fetched by DiyListFragment.initData and then starts the goods list.
 * Every path ends by binding listView to the fragment's postDiy and giving searchView a list. On
 * error, non-perfect success, empty content or any exception, that list is empty. With content,
 * the first district becomes the default: its id is copied into postDiy.specialDistrictId and it
 * is marked checked before the search view receives all districts.
 */
package com.fendenix.yaohs.main.page_home.diy_room;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.DiySearchItem;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Referenced classes of package com.fendenix.yaohs.main.page_home.diy_room:
//            DiyListFragment

class DiyListCallback extends StringCallBack<HttpRoot<List<DiySearchItem>>>
{

    final DiyListFragment fragment;

    public DiyListCallback(DiyListFragment diylistfragment, Context context)
    {
        super(context);
        fragment = diylistfragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<DiySearchItem>>> response)
    {
        fragment.listView.bind(fragment, fragment.postDiy);
        fragment.searchView.setData(new ArrayList());
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<List<DiySearchItem>>> response)
    {
        fragment.listView.bind(fragment, fragment.postDiy);
        fragment.searchView.setData(new ArrayList());
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<DiySearchItem>>> response)
    {
        try
        {
            if(ListUtils.isEmpty((Collection)((HttpRoot)response.body()).content))
            {
                fragment.listView.bind(fragment, fragment.postDiy);
                fragment.searchView.setData(new ArrayList());
            } else
            {
                // Example: content [A(id 7), B(id 9)] sets specialDistrictId to 7, sets A.isCheck
                // to true and passes both items to the search view.
                fragment.postDiy.specialDistrictId = ((DiySearchItem)((List)((HttpRoot)response.body()).content).get(0)).id;
                ((DiySearchItem)((List)((HttpRoot)response.body()).content).get(0)).isCheck = true;
                fragment.searchView.setData((List)((HttpRoot)response.body()).content);
                // The list is bound after the id is updated, so its first query uses the chosen
                // district rather than the one passed in.
                fragment.listView.bind(fragment, fragment.postDiy);
            }
        }
        catch(Exception _ex)
        {
            fragment.listView.bind(fragment, fragment.postDiy);
            fragment.searchView.setData(new ArrayList());
        }
    }
}
