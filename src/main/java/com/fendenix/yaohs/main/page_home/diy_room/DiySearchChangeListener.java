/*
 * Applies search-bar events to the fragment's shared postDiy, then rebinds the goods list with it.
 * Code 100 sets keyWords from the first argument, code 101 sets specialDistrictId from the id of
 * the DiySearchItem passed, and other codes are ignored. Because postDiy is changed in place, a
 * keyword stays in effect when the district changes, and the other way round.
 */
package com.fendenix.yaohs.main.page_home.diy_room;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.DiySearchItem;
import com.fendenix.yaohs.bean.base.PostDiy;

// Referenced classes of package com.fendenix.yaohs.main.page_home.diy_room:
//            DiyListFragment

public final class DiySearchChangeListener
    implements OnAppListener.OnViewChangeListener
{

    public final DiyListFragment fragment;

    public DiySearchChangeListener(DiyListFragment diylistfragment)
    {
        fragment = diylistfragment;
    }

    // 100: keyword search, 101: district selected
    @Override
    public final void onCallback(int i, Object... aobj)
    {
        DiyListFragment diylistfragment = fragment;
        switch(i)
        {
        case 100:
            // An empty argument array or a non-String first argument throws before any assignment,
            // so the event is dropped and postDiy stays unchanged.
            try
            {
                PostDiy postdiy = diylistfragment.postDiy;
                postdiy.keyWords = (String)aobj[0];
                diylistfragment.listView.bind(diylistfragment, postdiy);
            }
            catch(Exception _ex) { }
            break;
        case 101:
            // Here a null item also throws, when its id is read, before postDiy is touched.
            try
            {
                DiySearchItem diysearchitem = (DiySearchItem)aobj[0];
                PostDiy postdiy = diylistfragment.postDiy;
                postdiy.specialDistrictId = diysearchitem.id;
                diylistfragment.listView.bind(diylistfragment, postdiy);
            }
            catch(Exception _ex) { }
            break;
        default:
            break;
        }
    }
}
