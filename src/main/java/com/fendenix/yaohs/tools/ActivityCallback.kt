package com.fendenix.yaohs.tools

import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.x0_2
import androidx.appcompat.widget.c1_2
import androidx.appcompat.widget.m1_2
import androidx.appcompat.widget.z3_2
import androidx.core.view.q2_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.v0_2

import com.fendenix.yaohs.bean.common.HomeItem
import com.fendenix.yaohs.bean.home_bean.HomeBanner
import com.fendenix.yaohs.bean.mod_bean.UpImgsBean
import com.fendenix.yaohs.main.page_cart.pop.CartZhenpinPop
import com.fendenix.yaohs.main.page_home.diy_room.view.DiyBannerView
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView
import com.fendenix.yaohs.main.page_home.home.view.search_quee.SearchMarqueeView
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtTimeView
import com.fendenix.yaohs.main.page_min.vip.view.VipListTop
import com.fendenix.yaohs.module.order.fragment.VoucherImgActivity
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigation.NavigationView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import okhttp3.b0_2
import okhttp3.c0_2
import okhttp3.e0_2

import router.PageRouter

/**
 * One object serves many listener roles. kind picks the role and payload holds its target, and
 * every callback casts payload for that role. A kind and payload that don't match fail with
 * ClassCastException.
 */
class ActivityCallback : ea.a_2, m1_2, z3_2, c1_2,
    androidx.core.view.e_2, OnRefreshListener, le.b_2, OnBannerListener<Any>, OnLoadMoreListener, v9.c_2,
    TimerListener, OnResultCallbackListener<LocalMedia>,
    com.google.android.material.button.b_2, androidx.core.view.c0_2, l.i_2, v0_2 {

    // Selects which of the callback roles this instance plays.
    val kind: Int
    var payload: Any? = null

    /**
     * flag only distinguishes this overload. payload stays null until it is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 29 gets a LinkedHashMap for cacheByFirstId2. Every other kind gets a
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> payload = LinkedHashMap<Any, Any>()
            else -> payload = CopyOnWriteArrayList<Any>()
        }
    }

    constructor(initializers: Array<f1.d_2<*>>) {
        this.kind = 28
        this.payload = initializers
    }

    constructor(text: EditText) {
        this.kind = 1
        this.payload = com.fendenix.yaohs.main.page_home.study_pay.EditTextHolder(text)
    }

    constructor(data: ClipData, flags: Int) {
        this.kind = 8
        this.payload = androidx.core.view.d_2.i(data, flags)
    }

    companion object {
        @JvmField
        var sharedInstance: ActivityCallback? = null

        /**
         * The second null check inside the lock stops two first callers from both creating an
         * instance.
         */
        @JvmStatic
        fun getSharedInstance(): ActivityCallback {
            if (sharedInstance == null) {
                synchronized(ActivityCallback::class.java) {
                    if (sharedInstance == null) {
                        val instance = ActivityCallback(0, false)
                        val builder = b0_2()
                        builder.d(30L, TimeUnit.SECONDS)
                        instance.payload = c0_2(builder)

                        sharedInstance = instance
                    }
                }
            }
            return sharedInstance!!
        }
    }

    override fun build(): androidx.core.view.h_2 {
        return androidx.core.view.h_2(a1.h_2((payload as android.view.ContentInfo.Builder).build()))
    }

    override fun i(p0: Uri?) {
        androidx.core.view.d_2.t((payload as android.view.ContentInfo.Builder), p0)
    }

    override fun j(p0: Int) {
        androidx.core.view.d_2.s((payload as android.view.ContentInfo.Builder), p0)
    }

    override fun e(p0: Bundle?) {
        androidx.core.view.d_2.u((payload as android.view.ContentInfo.Builder), p0)
    }

    override fun o(v: View, insets: q2_2): q2_2 {
        val drawer = payload as ScrimInsetsFrameLayout
        if (drawer.b == null) {
            drawer.b = Rect()
        }
        drawer.b.set(
            insets.b(),
            insets.d(),
            insets.c(),
            insets.a()
        )
        drawer.a(insets)
        drawer.setWillNotDraw(insets.a.j().equals(
            i0.f_2.e
        ) || drawer.a == null)
        drawer.postInvalidateOnAnimation()
        return insets.a.c()
    }

    override fun d(k: l.k_2, menuItem: MenuItem?): Boolean {
        payload as NavigationView
        return false
    }

    override fun b(itemView: View?, data: Any?) {
        data as a6.c_2
        val view = payload as SearchMarqueeView
        view.marqueeView.stopFlipping()
    }

    /**
     * Always throws. Only f, which takes extras, can create a model.
     */
    override fun <T : s0_2> a(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Every initializer is scanned, so if several match modelClass the last one wins. A result
     * that is not T counts as missing and leads to the IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : s0_2> f(modelClass: Class<T>, extras: f1.c_2): T {
        val initializers = payload as Array<f1.d_2<*>>
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.a == modelClass) {
                viewModel = initializer.b.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }

    override fun h(source: l.k_2?) {

    }

    override fun g(k: Int) {

    }

    override fun c(position: Int) {

    }

    /**
     * Kind 15 uses DiyBannerView, 16 uses HomeAcrossbannerView, and any other kind uses
     * VipListTop. position indexes the list directly.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        if (this.kind == 15) {
            PageRouter.openBanner(
                (payload as DiyBannerView).context,
                (payload as DiyBannerView).bannerList[position] as HomeBanner
            )
            return
        }
        if (this.kind == 16)
        {
            PageRouter.openBanner(
                (payload as HomeAcrossbannerView).context,
                (payload as HomeAcrossbannerView).bannerList[position] as HomeBanner
            )
            return
        }
        PageRouter.openHomeItem((payload as VipListTop).context, (payload as VipListTop).itemList[position] as HomeItem)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (payload as com.fendenix.yaohs.main.page_home.home.view.but.ButListLoader).loadMore()
    }

    /**
     * Only the first image slot is replaced, by the first selected item. An empty result throws.
     */
    override fun onResult(result: ArrayList<LocalMedia?>) {
        ((payload as VoucherImgActivity).imgList[0] as UpImgsBean).imgPath = result.get(0)!!.getAvailablePath()
        (payload as VoucherImgActivity).adapter.notifyDataSetChanged()
    }

    override fun onCancel() {
        xd.l_2.u("取消选择")
    }

    override fun onFinish() {

    }

    /**
     * Any exception from updateTime, a bad cast included, is dropped so a failing tick never
     * reaches the timer.
     */
    override fun q(tickNumber: Long) {
        try {
            ZonePtTimeView.updateTime(
                payload as ZonePtTimeView
            )
        } catch (_: Exception) {

        }
    }

    /**
     * When p1 is false, focus inside the popup content is cleared.
     */
    override fun onKeyboardChange(p0: Rect?, p1: Boolean) {
        if (!p1) {
            val focusView = (payload as CartZhenpinPop).contentView.findFocus()
            focusView?.clearFocus()
        }
    }

    /**
     * With a null payload this does nothing.
     */
    fun hideKeyboard() {
        val view = (payload as View?) ?: return
        val inputMethodManager = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A text editor takes focus itself. Otherwise the window's focused view is used, then the
     * content view. It posts only while that view has window focus.
     */
    fun focusView() {
        val view = (payload as View?) ?: return
        var focusedView: View? = view
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
        } else {
            focusedView = view.rootView.findFocus()
        }
        if (focusedView == null) {
            focusedView = view.rootView.findViewById(android.R.id.content)
        }
        if (focusedView != null && focusedView.hasWindowFocus()) {
            focusedView.post(androidx.activity.b_2(focusedView, 3))
        }
    }

    /**
     * Entries are keyed by the first element of k.e. The first k for a key stays and later
     * duplicates are ignored. An empty e adds nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun cacheByFirstId2(k: g2.k_2) {
        if (k.e.isNotEmpty()) {
            if (!(payload as LinkedHashMap<Any, Any>).containsKey(k.e[0]
                )) {
                (payload as LinkedHashMap<Any, Any>)[k.e[0]] = k
            }
        }

    }

    /**
     * Kind 13 resets page to 0 before reloading, and 18 refreshes the live list. Other kinds reset
     * the assets fragment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (this.kind == 13) {
            (payload as com.fendenix.yaohs.main.page_cart.cart_emp.CartEmpPage).page = 0
            (payload as com.fendenix.yaohs.main.page_cart.cart_emp.CartEmpPage).loadData()
        } else if (this.kind == 18) {
            (payload as com.fendenix.yaohs.main.page_home.live.live_list.LiveListPage).refresh()
        } else {
            (payload as com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsYwyFragment).page = 0
            (payload as com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsYwyFragment).loadPage()
        }
    }

    /**
     * payload must be the c0_2 set up by getSharedInstance. callback2.b is set to an f_2 wrapper
     * only when this is called on the main looper.
     */
    fun enqueueGet(url: String, str: String, callback: RequestCallback) {
        val requestBuilder = e0_2()
        requestBuilder.e(url)
        requestBuilder.c("GET", null)
        val request = requestBuilder.a()
        val f1 = (payload as c0_2).b(request)
        val callback2 = x0_2(9, false)
        callback2.d = str
        callback2.c = callback
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callback2.b = androidx.appcompat.app.f_2(callback2, 2)
        }
        f1.e(callback2)
    }
}
