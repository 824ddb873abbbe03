/*
 * Lets one class serve as many kinds of Android listener, with the int kind choosing the role and
 * the untyped payload holding the screen, view or helper that role acts on. Each constructor sets
 * kind and payload together, and every callback casts payload to the single type its role expects.
 * So the same instance must only be registered where its kind and payload match, or the cast
 * throws ClassCastException. The lazily built shared instance instead carries an OkHttpClient, and
 * enqueueGet uses it to run GET requests whose results come back on the main thread.
 */
package com.fendenix.yaohs.tools

import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.ContentInfoCompat

import app.codec.ActionRouter
import app.countdown.TimerListener

import com.fendenix.yaohs.bean.common.HomeItem
import com.fendenix.yaohs.bean.home_bean.HomeBanner
import com.fendenix.yaohs.bean.mod_bean.UpImgsBean
import com.fendenix.yaohs.main.page_cart.cart_emp.CartButFragment
import com.fendenix.yaohs.main.page_home.diy_room.view.DiyBannerView
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView
import com.fendenix.yaohs.main.page_home.home.view.but.HomeButFragment
import com.fendenix.yaohs.main.page_home.home.view.search_quee.SearchMarqueeView
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtTimeView
import com.fendenix.yaohs.main.page_min.vip.view.VipListTop
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsRightFragment
import com.fendenix.yaohs.module.Join.JoinActivity
import com.fendenix.yaohs.module.order.fragment.VoucherImgActivity
import com.gongwen.marqueen.MarqueeView
import com.google.android.material.navigation.NavigationView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener

import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import razerdp.util.KeyboardUtils

import toast.ToastUtils

class ActivityCallback : OnRefreshListener, OnBannerListener<Any>, OnLoadMoreListener,
    TimerListener, OnResultCallbackListener<LocalMedia>, MarqueeView.OnItemClickListener<View, Any?>,
    ListenedScrollView.OnScrollListener, KeyboardUtils.OnKeyboardChangeListener {

    // Selects which of the callback roles this instance plays.
    val kind: Int
    /**
     * Untyped target that each callback casts to its own expected type, so a payload of the wrong
     * type fails only when that callback runs.
     */
    var payload: Any? = null

    /**
     * The screen this callback serves (the payload given with the kind), read by listeners that
     * hold this object as their host.
     */
    @JvmField
    var activity: Any? = null

    /**
     * flag is not read; payload and activity stay null until a caller sets them, as
     * getSharedInstance does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Puts the same object in payload and activity, so host listeners reading activity see what
     * the callbacks cast.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.activity = payload
    }

    /**
     * Kind 29 gets a LinkedHashMap. Every other kind gets a CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> payload = LinkedHashMap<Any, Any>()
            else -> payload = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Kind 1 stores the field inside an EditTextHolder rather than the EditText itself.
     */
    constructor(text: EditText) {
        this.kind = 1
        this.payload = EditTextHolder(text)
    }

    /**
     * Kind 8 builds the content a view receives: the clip and where it came from (source).
     */
    constructor(data: ClipData, source: Int) {
        this.kind = 8
        this.payload = ContentInfoCompat.Builder(data, source)
    }

    companion object {
        @JvmField
        var sharedInstance: ActivityCallback? = null

        /**
         * The second null check inside the lock stops two first callers from both creating an
         * instance. Its payload is an OkHttpClient that gives up connecting after 30 s.
         */
        @JvmStatic
        fun getSharedInstance(): ActivityCallback {
            // Unlocked first check, so callers after the first never take the lock.
            if (sharedInstance == null) {
                synchronized(ActivityCallback::class.java) {
                    if (sharedInstance == null) {
                        val instance = ActivityCallback(0, false)
                        instance.payload = OkHttpClient.Builder()
                            .connectTimeout(30L, TimeUnit.SECONDS)
                            .build()

                        sharedInstance = instance
                    }
                }
            }
            // Non-null here because the block above assigned it whenever it was missing.
            return sharedInstance!!
        }
    }

    /**
     * Together with the three setters below, works only on kind 8 instances, whose payload is a
     * ContentInfoCompat.Builder.
     */
    fun build(): ContentInfoCompat {
        return (payload as ContentInfoCompat.Builder).build()
    }

    fun setLinkUri(p0: Uri?) {
        (payload as ContentInfoCompat.Builder).setLinkUri(p0)
    }

    fun setFlags(p0: Int) {
        (payload as ContentInfoCompat.Builder).setFlags(p0)
    }

    fun setExtras(p0: Bundle?) {
        (payload as ContentInfoCompat.Builder).setExtras(p0)
    }

    fun onMenuItemSelected(menu: Menu?, menuItem: MenuItem?): Boolean {
        // The cast only checks that payload is a NavigationView; returning false reports the item
        // as not handled here.
        payload as NavigationView
        return false
    }

    override fun onItemClickListener(view: View?, data: Any?, position: Int) {
        val marquee = payload as SearchMarqueeView
        // A click on any marquee item stops the flipping; the clicked data and position are not
        // read.
        marquee.marqueeView.stopFlipping()
    }

    fun onMenuModeChange(menu: Menu?) {

    }

    fun g(k: Int) {

    }

    fun c(position: Int) {

    }

    override fun OnBannerClick(data: Any?, position: Int) {
        // Picks the banner list by kind, e.g. kind 16 with position 2 routes to bannerBeans[2] of
        // the HomeAcrossbannerView, and a position past the list end throws.
        if (this.kind == 15) {
            ActionRouter.jumpByBanner(
                (payload as DiyBannerView).context,
                (payload as DiyBannerView).banners[position] as HomeBanner
            )
            return
        }
        if (this.kind == 16)
        {
            ActionRouter.jumpByBanner(
                (payload as HomeAcrossbannerView).context,
                (payload as HomeAcrossbannerView).bannerBeans[position] as HomeBanner
            )
            return
        }
        // Any kind other than 15 or 16 falls through to here and expects payload to be a
        // VipListTop.
        ActionRouter.jumpByHomeItem((payload as VipListTop).context, (payload as VipListTop).items[position] as HomeItem)

    }

    /**
     * Asks the HomeButFragment for the next batch of goods when the list is pulled past its end.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (payload as HomeButFragment).loadGoods()
    }

    /**
     * Only the first picked media is used, and it overwrites the path of the first image slot; an
     * empty result would throw at get(0).
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        ((payload as VoucherImgActivity).images[0] as UpImgsBean).imgPath = result.get(0).getAvailablePath()
        (payload as VoucherImgActivity).adapter.notifyDataSetChanged()
    }

    override fun onCancel() {
        // Tells the user the picker was dismissed without a choice.
        ToastUtils.show("取消选择")
    }

    override fun onFinish() {

    }

    /**
     * Any exception from tick, a bad cast included, is dropped so a failing tick never
     * reaches the timer.
     */
    override fun onTick(millisUntilFinished: Long) {
        try {
            ZonePtTimeView.tick(
                payload as ZonePtTimeView
            )
        } catch (_: Exception) {

        }
    }

    /**
     * Kind 22: the join page's category tabs stay on the goods list's top edge while it is in
     * view, and stick to the top once it scrolls past. While they follow the list, the footer
     * drag moves them too (tabFollowing).
     */
    override fun onScrollChanged(view: ListenedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val join = payload as JoinActivity
        // e.g. butView.top 500 and scrollY 200 give y 300 (tabs follow the list), while scrollY
        // 600 clamps to 0, which pins the tabs to the top and clears tabFollowing.
        val y = Math.max(0, join.butView.top - scrollY)
        join.tabOriginY = y
        join.tabFollowing = y > 0
        join.tabLayout.y = y.toFloat()
    }

    override fun onKeyboardChange(p0: Rect?, p1: Boolean) {
        // Only acts when the keyboard closes (p1 false), clearing whatever holds focus in the
        // popup's content; the rect is not read.
        if (!p1) {
            val focusView = (payload as razerdp.basepopup.BasePopupWindow).contentView.findFocus()
            focusView?.clearFocus()
        }
    }

    fun hideKeyboard() {
        // A null payload makes this do nothing.
        val view = (payload as View?) ?: return
        val inputMethodManager = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun focusView() {
        val view = (payload as View?) ?: return
        var focusedView: View? = view
        // Text editors take focus themselves; for any other view the keyboard goes to whatever
        // already holds focus in its window, and failing that to the content root.
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
        } else {
            focusedView = view.rootView.findFocus()
        }
        if (focusedView == null) {
            focusedView = view.rootView.findViewById(android.R.id.content)
        }
        // The keyboard is only asked for when the target's window has focus, and the request is
        // posted so it runs after pending focus changes.
        if (focusedView != null && focusedView.hasWindowFocus()) {
            val target: View = focusedView
            target.post {
                val inputMethodManager = target.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(target, 0)
            }
        }
    }

    /**
     * Kind 13 resets page to 0 before reloading, and 18 reloads the live list. Other kinds reset
     * the assets fragment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (this.kind == 13) {
            (payload as CartButFragment).page = 0
            (payload as CartButFragment).loadData()
        } else if (this.kind == 18) {
            (payload as com.fendenix.yaohs.main.page_home.live_list.LiveListFragment).loadLiveList()
        } else {
            (payload as AssetsRightFragment).page = 0
            (payload as AssetsRightFragment).loadPage()
        }
    }

    /**
     * payload must be the OkHttpClient set up by getSharedInstance. Called on the main looper,
     * the callback is answered on the main looper too; the request carries str as its tag.
     */
    fun enqueueGet(url: String, str: String, callback: Callback) {
        val request = Request.Builder()
            .url(url)
            .method("GET", null)
            .tag(str)
            .build()
        val call = (payload as OkHttpClient).newCall(request)
        // Only calls made from the main thread get their results moved back there; calls from
        // other threads hand callback straight to OkHttp.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val main = Handler(Looper.getMainLooper())
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { callback.onFailure(call, e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val buffered = try {
                        // Reads the whole body into memory so the original response can be closed
                        // on the network thread and the main thread gets a copy needing no further
                        // I/O.
                        response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
                    } catch (e: IOException) {
                        // A failed read still closes the response and is reported as a failure, so
                        // callback gets exactly one answer.
                        response.close()
                        main.post { callback.onFailure(call, e) }
                        return
                    }
                    response.close()
                    main.post { callback.onResponse(call, buffered) }
                }
            })
        } else {
            call.enqueue(callback)
        }
    }
}
