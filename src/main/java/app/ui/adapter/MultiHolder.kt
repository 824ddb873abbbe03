/*
 * Wraps one object of many unrelated types and casts the delegate to whatever type each method
 * needs, so a method works only on a holder whose delegate matches it and otherwise fails with a
 * cast exception. Factories and secondary constructors set the kind: a codec string (3), a
 * collection info (8), an input content info (11), a header list (6) or a content provider client
 * (4). The same holder also serves as an insets, keyboard-height, timer and refresh listener,
 * choosing its work by kind or by the delegate's runtime type. The header methods share the list
 * as alternating name and value entries, and close releases the provider client.
 */
package app.ui.adapter

import android.animation.ObjectAnimator
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.util.ParsableByteArray
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.fendenix.yaohs.base.http.PublicHttp
import com.fendenix.yaohs.main.page_home.home.view.ms_list.HomeMsView
import com.fendenix.yaohs.main.page_home.home.view.msx_list.HomeXMsView
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity
import com.fendenix.yaohs.main.page_home.live_list.view.LiveXListView
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedLuckPop
import com.fendenix.yaohs.main.page_min.red_lucky.view.DorvoDexView
import com.fendenix.yaohs.main.page_min.red_lucky.view.RedyTimeView
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyUserView
import com.fendenix.yaohs.tools.item_goods.CommonHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import console.ConsoleFragment
import app.countdown.TimerListener
import cpu.CpuFileFilter
import app.devicecompat.GoodsPriceBinder
import live.KeyboardHeightListener
import live.goods.TickRunnable
import callback.MinyUserCallback
import monitor.CpuUsage
import okhttp3.Headers
import java.io.File
import java.util.ArrayList
import java.util.Objects

// kind tells which role the delegate plays for this instance
class MultiHolder(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
): OnApplyWindowInsetsListener, KeyboardHeightListener, TimerListener, OnRefreshListener {
    // The insets last applied to the app bar (kind of an AppBarLayout delegate).
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * Factories that build a holder and set its kind together.
     */
    companion object {
        // codec parse
        @JvmStatic
        fun parseCodecString(u: ParsableByteArray): MultiHolder? {
            // Reads the fields in order, so the two skipped version bytes must come first or every
            // later field shifts.
            u.skipBytes(2)
            // The first byte read gives lv2 from its upper seven bits, and its lowest bit becomes
            // bit 5 of lv3.
            val profile = u.readUnsignedByte()
            val lv2 = profile shr 1
            // Example: bytes 0x10 and 0x30 give lv2 = 16 shr 1 = 8 and lv3 = (48 shr 3 and 31) or
            // 0 = 6, which produces "dvhe.08.06".
            val lv3 = (u.readUnsignedByte() shr 3 and 31) or ((profile and 1) shl 5)

            var suffix: String?
            when(lv2) {
                4, 5, 7, 8 -> suffix = "dvhe"
                9 -> suffix = "dvav"
                10 -> suffix = "dav1"
                else -> return null
            }
            // Each number gets ".0" when it is below 10, so single digits are padded to two
            // places: 9 gives ".09" and 10 gives ".10".
            val codec = CommonHelper.startBuilder(
                suffix
            ).append(if (lv2 < 10) {
                ".0"
            } else {
                "."
            }).append(lv2).append(if (lv3 < 10) {
                ".0"
            } else {
                "."
            }).append(lv3).toString()
            // The delegate is the finished codec string, with kind 3.
            return MultiHolder(codec, 3)
        }

        @JvmStatic
        fun createCollectionInfo(id: Int, childNum: Int, styleId: Int, isFlow: Boolean): MultiHolder {
            // The arguments are passed to obtain in a different order from this method's own list:
            // id, childNum, isFlow, styleId.
            return MultiHolder(
                AccessibilityNodeInfo.CollectionInfo
                    .obtain(id, childNum, isFlow, styleId), 8)
        }
    }

    /**
     * On SDK 25 and up the platform-backed holder is used, and the other type is used below that
     * (InputContentInfoCompat chooses).
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri): this(
        InputContentInfoCompat(contentUri, description, linkUri),
        11
    )

    /**
     * An empty list with capacity 20, used by the header methods as flat name and value pairs,
     * with kind 6.
     */
    constructor(): this(ArrayList<String>(20), 6)

    /**
     * acquireUnstableContentProviderClient can return null, so the delegate may be null. close and
     * query cast it as nullable for that reason.
     */
    constructor(context: Context, uri: Uri): this(
        context.contentResolver.acquireUnstableContentProviderClient(uri), 4
    )

    /**
     * Does nothing when no client was acquired.
     */
    fun close() {
        val impl = delegate as ContentProviderClient?
        impl?.release()
    }

    /**
     * The index counts only children currently attached to the layout manager, and the result can
     * be null.
     */
    fun getChildView(index: Int): View? {
        val impl = delegate as RecyclerView.LayoutManager

        return impl.getChildAt(index)
    }

    /**
     * Returns null when no client was acquired or the remote call fails. Otherwise the selection
     * "query = ?" is bound to the values in s.
     */
    fun query(uri: Uri, ss: Array<String>?, s: Array<String>?): Cursor? {
        val impl = delegate as ContentProviderClient?

        try {
            impl ?: return null

            return impl.query(uri, ss, "query = ?", s, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * getPaddingStart and getPaddingEnd return the same value because the collapsed shape is
     * symmetric.
     */
    fun getPaddingStart(): Int {
        val impl = delegate as ExtendedFloatingActionButton

        return collapsedPadding(impl)
    }

    fun getPaddingEnd(): Int {
        val impl = delegate as ExtendedFloatingActionButton

        return collapsedPadding(impl)
    }

    fun getWidth(): Int {
        val impl = delegate as ExtendedFloatingActionButton

        return collapsedSize(impl)
    }

    fun getHeight(): Int {
        val impl = delegate as ExtendedFloatingActionButton

        return collapsedSize(impl)
    }

    // The collapsed button is a square of the icon with the smaller horizontal padding on both
    // sides.
    private fun collapsedSize(impl: ExtendedFloatingActionButton): Int =
        Math.min(impl.paddingStart, impl.paddingEnd) * 2 + impl.iconSize

    /**
     * Always equals the smaller horizontal padding. Example: paddingStart 16, paddingEnd 20 and
     * iconSize 24 give a size of 56 and a padding of (56 - 24) / 2 = 16.
     */
    private fun collapsedPadding(impl: ExtendedFloatingActionButton): Int =
        (collapsedSize(impl) - impl.iconSize) / 2

    fun getItemStart(view: View): Int {
        val impl = delegate as RecyclerView.LayoutManager
        val param = view.layoutParams as RecyclerView.LayoutParams

        // Subtracting the left margin makes the start include the margin outside the decorated
        // bounds.
        return impl.getDecoratedLeft(view)-param.leftMargin
    }

    fun getItemEnd(view: View): Int {
        val impl = delegate as RecyclerView.LayoutManager
        val param = view.layoutParams as RecyclerView.LayoutParams

        // Adding the right margin makes the end include the margin outside the decorated bounds.
        return impl.getDecoratedRight(view)+param.rightMargin
    }

    fun getLeftPadding(): Int {
        val impl = delegate as RecyclerView.LayoutManager

        return impl.paddingLeft
    }

    fun getRightEdge(): Int {
        val impl = delegate as RecyclerView.LayoutManager

        // The right limit of the content area is the full width minus the right padding.
        return impl.width - impl.paddingRight
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val impl = delegate as ExtendedFloatingActionButton

        // Width and height are both the collapsed size, so the params describe a square.
        return ViewGroup.LayoutParams(collapsedSize(impl), collapsedSize(impl))
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val impl = delegate as AppBarLayout

        // Insets are only taken into account when the app bar fits system windows; otherwise null
        // is stored.
        val newInsets = if (impl.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Layout is requested only when the stored insets change, so repeated equal insets do not
        // trigger a relayout.
        if (!Objects.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            // Drawing is enabled only when a status bar foreground exists and the top inset is
            // positive.
            impl.setWillNotDraw(!(impl.statusBarForeground != null && (newInsets?.systemWindowInsetTop ?: 0) > 0))
            impl.requestLayout()
        }

        // The insets are returned unchanged, so they still reach other views.
        return insets
    }

    // usage is spread over the number of cpu cores
    fun setCpuUsage(percent: String?) {
        val impl = delegate as CpuUsage

        try {
            // If percent is null or not numeric, the exception is swallowed and usage keeps its
            // old value.
            val loadedPower = java.lang.Float.parseFloat(percent)
            // The core count is read only while it is zero or below, so it is cached after the
            // first successful call.
            if (impl.coreCount <= 0) {
                impl.coreCount = try {
                    val dir = File("/sys/devices/system/cpu/")
                    val files = dir.listFiles(CpuFileFilter(1))
                    files.size
                } catch (e: Exception) {
                    // Any failure while listing the directory falls back to one core.
                    1
                }
            }
            // Example: "250" with 4 cores gives a usage of 62.5.
            impl.usage = 1f*loadedPower/impl.coreCount
        } catch (ignored: Exception) {
        }
    }

    override fun onHeightChanged(i: Int) {
        // Example: with i = 0, max is 0 and the else branch hides the input bar.
        val max = i/3
        // kind 4: the portrait screen, kind 2: the landscape one; both have the same input bar.
        val inputLayout = if (delegate is VerticalPlayActivity) delegate.inputLayout else (delegate as HorizontalPlayActivity).inputLayout
        val inputEdit = if (delegate is VerticalPlayActivity) delegate.inputEdit else (delegate as HorizontalPlayActivity).inputEdit

        if (i > max) {
            inputLayout.visibility = View.VISIBLE
            // The input bar slides up by the full height i over 150 ms.
            val animator = ObjectAnimator.ofFloat(inputLayout, "translationY", 0f, -i.toFloat())
            animator.duration = 150
            animator.start()
        } else {
            // Focus is cleared and the translation reset before hiding, so the bar starts from
            // rest the next time it is shown.
            inputEdit.clearFocus()
            inputLayout.translationY = 0f
            inputLayout.visibility = View.GONE
        }
    }

    override fun onTick(l: Long) {
        when (kind) {
            // Each case casts to its own view type, and any exception is swallowed so that a tick
            // never reaches the timer.
            7 -> try {
                val impl = delegate as RedyTimeView
                RedyTimeView.onTick(impl)
            } catch (ignored: Exception) {}
            15 -> try {
                val impl = delegate as HomeMsView
                impl.refreshCountdown()
            } catch (ignored: Exception) {}
            // Each tick drops the next view in the list and advances dropIndex by one. Nothing
            // happens once every view has dropped.
            5 -> {
                val impl = delegate as RedLuckPop
                try {
                    if (impl.dropIndex<impl.dorvoDexViews.size) {
                        RedLuckPop.dropDorvoDex(impl, impl.luckyRootLayout,
                            impl.dorvoDexViews[impl.dropIndex] as DorvoDexView)
                        impl.dropIndex += 1
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            else -> try {
                val impl = delegate as HomeXMsView
                impl.refreshCountdown()
            } catch (ignored: Exception) {}
        }
    }

    override fun onFinish() {
        when (kind) {
            // Only kind 5 does anything when the timer finishes.
            5 -> {
                val impl = delegate as RedLuckPop
                LogUtils.e(impl.dropIndex)
                impl.run {
                    try {
                        if (impl.dropIndex < impl.dorvoDexViews.size) {
                            // The loop variable is not used for indexing. Each pass indexes by
                            // dropIndex and then advances it, so each remaining view drops once,
                            // in order.
                            for (i in impl.dropIndex until impl.dorvoDexViews.size) {
                                RedLuckPop.dropDorvoDex(impl, impl.luckyRootLayout,
                                    impl.dorvoDexViews[impl.dropIndex] as DorvoDexView)
                                impl.dropIndex += 1
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                    LogUtils.e(impl.dropIndex)
                    // This is the pop's own timer. Because the catch is above it, the timer is
                    // finished even if dropping a view threw.
                    val timer: CountdownTimer? = countdownTimer
                    if (timer != null) {
                        timer.onFinished()
                    }
                }
            }
        }
    }

    /**
     * Reloads the user header and each ranking and filter section of the fragment.
     */
    override fun onRefresh(rsLayout: RefreshLayout) {
        val impl = delegate as ConsoleFragment

        val userView: MinyUserView = impl.userView.userView
        PublicHttp.getInstance().getYwyHomePage(MinyUserCallback(userView))
        impl.shoppingMyView.initFilterState()
        impl.langyaRankView.loadData()
        impl.groupBuyView.initFilterState()
        impl.salesRankView.loadSalesRank()
        impl.purchaseRankView.loadData()
        // The handler uses the calling thread's looper and posts TickRunnable with this holder and
        // 6 after 500 ms.
        Handler().postDelayed(TickRunnable(this, 6), 500L)
    }

    fun onPageRelease(position: Int, isNext: Boolean) {
        LogUtils.e("OnPagerListener---onPageRelease--$position-----$isNext")
        val impl = delegate as LiveXListView
        // The released position becomes the list view's playingPosition.
        impl.playingPosition = position
    }

    fun build(): Headers {
        // headersOf needs an even number of strings, and appendPair and removePair add and remove
        // entries in pairs to keep it even.
        return Headers.headersOf(*(delegate as ArrayList<String>).toTypedArray())
    }

    fun addHeader(name: String, value: String) {
        // Both the name and the value are checked before anything is added, so a rejected pair
        // leaves the list unchanged.
        GoodsPriceBinder.checkHeaderName(name)
        GoodsPriceBinder.checkHeaderValue(value, name)
        appendPair(name, value)
    }

    fun appendPair(name: String, value: String) {
        val impl = delegate as ArrayList<String>

        impl.add(name)
        // Only the value is trimmed. The name is stored exactly as given.
        impl.add(value.trim())
    }

    fun removePair(name: String) {
        val impl = delegate as ArrayList<String>

        var i = 0
        while (i < impl.size) {
            // Names are matched without regard to case, and every matching pair is removed.
            if (name.equals(impl[i], ignoreCase = true)) {
                impl.removeAt(i) // name
                impl.removeAt(i) // value
                // Subtracting 2 here cancels the step below, so the pair that shifted into index i
                // is checked next. Example: removing "a" from [A,1,a,2,B,3] leaves [B,3].
                i -= 2
            }
            i += 2
        }
    }
}
