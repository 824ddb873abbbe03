/*
 * Turns server-configured navigation data into Activity launches and holds a set of unrelated
 * static helpers. Home items, banners and raw target types are dispatched by targetType. Type 5
 * and URL routes go through jumpByUrl. It URL-decodes the string and takes the first matching
 * branch in a long ordered chain of substring checks. Query values come from parseUrlParams,
 * parseGoodsWordsFromUrl or parseIsAct. The companion also parses projection mesh boxes and font
 * meta tables, reads network and animation state, and clears a themed resource cache by
 * reflection. It caches the looked-up class and field in mutable static fields. Subclasses supply
 * drag callbacks and a metadata decoder.
 */
package app.codec

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.support.v4.media.session.UiHelpers
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.animation.Animation

import androidx.media3.common.Metadata

import androidx.media3.common.util.ParsableBitArray

import com.alibaba.fastjson.JSON
import com.fendenix.yaohs.base.event.MyEvent
import com.fendenix.yaohs.bean.base.PostDiy
import com.fendenix.yaohs.bean.common.GoodsWords
import com.fendenix.yaohs.bean.common.HomeItem
import com.fendenix.yaohs.bean.goods.DiyPostBean
import com.fendenix.yaohs.bean.home_bean.HomeBanner
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean
import com.fendenix.yaohs.main.MainActivity
import com.fendenix.yaohs.main.page_home.brand.NewBrandActivity
import com.fendenix.yaohs.main.page_home.chinese_herb.MiriDexActivity
import com.fendenix.yaohs.main.page_home.combination.ComActivity
import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity
import com.fendenix.yaohs.main.page_home.diy_room.DiyListActivity
import com.fendenix.yaohs.main.page_home.exchange.ExcListActivity
import com.fendenix.yaohs.main.page_home.velrono_list.VelronoCoudanListActivity
import com.fendenix.yaohs.main.page_home.full_list.FullListActivity
import com.fendenix.yaohs.main.page_home.goods_list.GoodsDiyListActivity
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity
import com.fendenix.yaohs.main.page_home.live.live_list.VideoListActivity
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class
import com.fendenix.yaohs.main.page_home.live_2026.Live06ListActivity
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity
import com.fendenix.yaohs.main.page_home.live_list.LiveListActivity
import com.fendenix.yaohs.main.page_home.new_person.NewPersActivity
import com.fendenix.yaohs.main.page_home.prom.NewPromActivity
import com.fendenix.yaohs.main.page_home.show_goods.ShowGoodsActivity
import com.fendenix.yaohs.main.page_home.wheel.WheelActivity
import com.fendenix.yaohs.main.page_home.zone_all.ZoneAllActivity
import com.fendenix.yaohs.main.page_home.zone_all.ZoneApartActivity
import com.fendenix.yaohs.main.page_min.coupon_order.CouponOrderActivity
import com.fendenix.yaohs.main.page_min.coupon_shop.CouponShopActivity
import com.fendenix.yaohs.main.page_min.duihuan_coupon.DuihuanCouponActivity
import com.fendenix.yaohs.main.page_min.duihuan_pack.ReadPackActivity
import com.fendenix.yaohs.main.page_min.duihuan_pack.RecPackActivity
import com.fendenix.yaohs.main.page_min.msg_user.UserMsgListActivity
import com.fendenix.yaohs.main.page_min.qual.QualAddActivity
import com.fendenix.yaohs.main.page_min.recharge.RechargeActivity
import com.fendenix.yaohs.main.page_min.red_lucky.RedLuckyActivity
import com.fendenix.yaohs.main.page_min.vip.VipListActivity
import com.fendenix.yaohs.main.page_min.vip.VipRightActivity
import com.fendenix.yaohs.main.page_min.vip.welfare.WelfareConfigActivity
import com.fendenix.yaohs.main.page_min.win_list.LiveWinListActivity
import com.fendenix.yaohs.main.page_min.win_list.WinListActivity
import com.fendenix.yaohs.module.activits.DiscountActivity
import com.fendenix.yaohs.module.activits.LadderActivity
import com.fendenix.yaohs.module.activits.PromotionsAreaActivity
import com.fendenix.yaohs.module.activits.SeckillActivity
import com.fendenix.yaohs.module.columnclinic.ClinicAreaActivity
import com.fendenix.yaohs.module.goods.GoodsDetailActivity
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity
import com.fendenix.yaohs.module.means.MeansActivity
import com.fendenix.yaohs.module.order.OrderMangerActivity
import com.fendenix.yaohs.ui.activits.CartActivity
import com.fendenix.yaohs.ui.activits.CommonListActivity
import com.fendenix.yaohs.web.CommonWebActivity
import com.google.common.base.Preconditions

import androidx.media3.extractor.metadata.MetadataInputBuffer

import com.iflytek.cloud.SpeechError

import fontmeta.FontMetadata

import okio.BufferedSource
import okio.buffer as okioBuffer
import okio.sink as okioSink
import okio.source as okioSource
import okio.Sink
import okio.Source

import java.io.IOException
import java.lang.reflect.Field
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.zip.Inflater

import app.log.AppLog

import app.listener.Mesh

import org.json.JSONArray
import org.json.JSONObject

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util

import projection.DataFrame

import razerdp.basepopup.BasePopupSDK

import session.UserSession

import tasks.LogContext
import tasks.LogHolder
import tasks.LogRecord

/**
 * 业务跳转路由及通用工具方法
 *
 * 将 URL Scheme / HomeItem / HomeBanner 等输入映射到对应的 Activity；
 * 另含网络状态、动画时长、资源缓存清理、网格与字体元数据解析等静态工具方法，
 * 以及由子类实现的拖拽回调与元数据解码方法。
 *
 * [跳转类型说明]
 *   1=Web H5、4=H5、2=商品详情、3=商品列表、5=Native URL Scheme
 */
abstract class ActionRouter {

    /**
     * The default does nothing, so subclasses override it only when they react to edge touches for
     * a pointer.
     */
    open fun onEdgeEvent(edgeFlags: Int, pointerId: Int) {}

    /**
     * The default is empty, so a subclass that needs no work when a drag ends can leave it alone.
     */
    open fun onDragFinished() {}

    /**
     * The default ignores captures; override it to react when a pointer takes hold of a view.
     */
    open fun onViewCaptured(view: View, pointerId: Int) {}

    /**
     * 解码元数据输入缓冲区；缓冲区须从 0 开始且由数组支撑
     */
    open fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
        // checkNotNull throws NullPointerException when the input buffer has no data, so the
        // abstract overload never receives a null ByteBuffer.
        val buffer = Preconditions.checkNotNull(inputBuffer.data)
        // The abstract overload may index buffer.array() from 0. A buffer that is advanced,
        // direct, or a slice with a nonzero arrayOffset would make those indexes wrong, so
        // checkArgument throws IllegalArgumentException instead.
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        // Hands the validated buffer to the subclass overload and returns its result, which may be
        // null, unchanged.
        return decode(inputBuffer, buffer)
    }

    /**
     * The default range is 0; subclasses return a positive value for views they let move
     * horizontally.
     */
    open fun getHorizontalDragRange(view: View): Int = 0

    /**
     * The default is 0. Unlike the horizontal variant, it takes no view, so one value serves every
     * captured view.
     */
    open fun getVerticalDragRange(): Int = 0

    /**
     * Every subclass must handle drag state changes; the state values come from the caller.
     */
    abstract fun onDragStateChanged(state: Int)

    /**
     * Receives the view's new left and top after it moves.
     */
    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    /**
     * Receives the fling velocities when the pointer lets go of the captured view.
     */
    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    /**
     * Return true to let this pointer capture the view; false leaves it uncaptured.
     */
    abstract fun tryCaptureView(pointerId: Int, view: View): Boolean

    /**
     * Returns the left coordinate the view may actually take for the proposed left.
     */
    abstract fun clampHorizontal(left: Int, view: View): Int

    /**
     * Returns the top coordinate the view may actually take for the proposed top.
     */
    abstract fun clampVertical(top: Int, view: View): Int

    /**
     * Receives a buffer already checked by the public decode: non-null, at position 0, and
     * array-backed with offset 0.
     */
    abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata?

    companion object {

        // A null value means something only together with cacheFieldFetched, which records whether
        // a lookup was tried.
        @JvmField
        var cacheField: Field? = null

        // Set once a lookup of cacheField has been attempted, whether it succeeded or not.
        @JvmField
        var cacheFieldFetched = false

        // Holds the ThemedResourceCache class after flushThemedResourcesCache loads it, and stays
        // null when Class.forName failed.
        @JvmField
        var themedResourceCacheClass: Class<*>? = null

        // Set true after the first load attempt, success or not, so a failed Class.forName is not
        // retried on later calls.
        @JvmField
        var themedResourceCacheClassFetched = false

        // The accessible mUnthemedEntries field of the cache class, or null when getDeclaredField
        // failed.
        @JvmField
        var unthemedEntriesField: Field? = null

        // Guards a single getDeclaredField attempt, the same way themedResourceCacheClassFetched
        // guards the class lookup.
        @JvmField
        var unthemedEntriesFieldFetched = false

        // Follows the same lookup pattern as the fields above: a cached Field paired with a flag.
        @JvmField
        var resourcesField: Field? = null

        // Records whether the lookup of resourcesField has been tried.
        @JvmField
        var resourcesFieldFetched = false

        /**
         * 根据后台配置的首页条目跳转对应目标页
         *
         * <p>[跳转目标类型]
         * targetType=1/4→WebView：打开 H5 页面，URL 取 item.url
         * targetType=2→商品详情：跳转 item.id 对应的商品详情页
         * targetType=3→商品列表：url 字段承载后台配置的筛选 JSON，需二次解析
         * targetType=5→URL Scheme：委托 jumpByUrl() 按路径二次分发
         *
         * [处置策略]
         * - url 为空：直接返回，不做跳转
         * - targetType=3 时 url 解析失败（null）：不跳转
         * - 未知 targetType：不处理
         *
         * @param context 触发跳转的上下文
         * @param item    首页条目数据
         */
        @JvmStatic
        fun jumpByHomeItem(context: Context, item: HomeItem) {
            // Logs the type and url at error level before any check, so items with an empty url
            // still appear in the log.
            Log.e("跳转检查：", "type-" + item.targetType + "; urr-" + item.url)
            // URL 为空：跳转目标不存在，直接返回
            if (TextUtils.isEmpty(item.url)) return
            // Only types 1 to 5 navigate. For example, targetType 6 falls to else and opens
            // nothing.
            when (item.targetType) {
                1, 4 ->
                    // Web H5：统一委托给 WebView，标题传空串
                    CommonWebActivity.startWithTitle(context, "", item.url)
                3 -> {
                    // 商品列表：url 字段承载后台配置的 GoodsWords JSON，须二次解析
                    if (TextUtils.isEmpty(item.url)) return
                    // parseGoodsWords returns null on malformed JSON, for example a url of abc, so
                    // that item opens nothing.
                    val gw = parseGoodsWords(item.url)
                    // 解析失败返回 null 时不跳转
                    if (gw != null) {
                        // The list title comes from item.name, not from the parsed GoodsWords.
                        GoodsListActivity.start(context, item.name, gw)
                    }
                }
                // Only id is used here, yet the early return still required url to be non-empty.
                2 ->
                    // 商品详情：直接使用商品 ID，不再解析 url
                    GoodsDetailActivity.start(context, item.id)
                5 -> {
                    // Native URL Scheme：委托给统一的 URL 路由入口
                    val url = item.url
                    item.params
                    // jumpByUrl decodes the url and applies the blocked and availability checks,
                    // so a type 5 item can still open nothing.
                    jumpByUrl(context, url)
                }
                else -> { /* 未知 targetType 忽略 */ }
            }
        }

        /**
         * 根据 URL Scheme 跳转对应原生页面
         *
         * <p>URL 格式约定：
         *   /nativeApp/xxx（静态路径）或 /nativeApp/xxx?p1=v1&p2=v2（带参路径）
         * 以路径片段分发到对应 Activity，参数从 URL 查询串直接解析。
         *
         * @param context 触发跳转的上下文
         * @param url     原始 URL（会先做 URL Decode；null/空串时直接返回）
         */
        @JvmStatic
        fun jumpByUrl(context: Context, url: String?) {
            // 空 URL 直接返回
            if (TextUtils.isEmpty(url)) return
            // 被拦截时不跳转
            if (UserSession.isBlocked(context)) return
            // 条件不满足时不跳转
            if (!UserSession.isAvailable()) return

            // Uri.decode turns percent escapes back into characters, for example %3F becomes ?, so
            // the ?type= and ?id= fragments below also match encoded input.
            val normalUrl = Uri.decode(url)

            // Branches are tried top to bottom with contains, so the first match wins and order
            // matters. Only /couponPackage and /couponPackageOrder use equality, so they match
            // only when the whole decoded url is exactly that path. A url that matches nothing
            // opens nothing.
            when {
                // 秒杀抢购
                normalUrl.contains("/skillArea") -> try {
                    // parseIsAct gives 0 when there is no ? or no numeric isAct. For example,
                    // /skillArea?isAct=1 gives 1.
                    val isAct = parseIsAct(normalUrl)
                    val intent = Intent(context, SeckillActivity::class.java)
                    intent.putExtra("isAct", isAct)
                    // If building or starting this intent throws, the catch opens the screen
                    // through SeckillActivity.launch without the isAct extra.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // 启动失败时按默认方式打开
                    SeckillActivity.launch(context)
                }
                // 阶梯抢购
                normalUrl.contains("/ladderArea") -> UiHelpers.startActivity(context, LadderActivity::class.java)
                // 领券中心
                normalUrl.contains("/couponsCenter") -> CouponListActivity.launch(context)
                // 普通商品折扣
                normalUrl.contains("/discountNormal") ->
                    PromotionsAreaActivity.start(context, "discountNormal")
                // 活动商品折扣
                normalUrl.contains("/discountActivity") ->
                    PromotionsAreaActivity.start(context, "discountActivity")
                // 新版营销专区
                normalUrl.contains("/promotionPage") -> UiHelpers.startActivity(context, NewPromActivity::class.java)
                // 旧版营销专区
                normalUrl.contains("/promotionArea") -> UiHelpers.startActivity(context, DiscountActivity::class.java)
                // 抗疫专区（customizedLabel=6）
                normalUrl.contains("/epidemicArea") -> {
                    // customizedLabel 6 is the only filter set; every other GoodsWords field keeps
                    // its default.
                    val gw = GoodsWords()
                    gw.customizedLabel = 6
                    GoodsListActivity.start(context, "抗疫专区", gw)
                }

                // 资产页：优惠券
                normalUrl.contains("/nativeApp/couponCenter") ->
                    MeansActivity.start(context, 8)
                // 购物车
                normalUrl.contains("/nativeApp/cart") -> CartActivity.launch(context)
                // 个人中心（首页 index=3）
                normalUrl.contains("/nativeApp/personal") ->
                    MainActivity.start(context, 3)

                // 资产页：红包
                normalUrl.contains("/nativeApp/wallet/redPacket") ->
                    MeansActivity.start(context, 5)

                // 资产页：积分记录
                normalUrl.contains("/nativeApp/IntegralRecord") ->
                    MeansActivity.start(context, 2)

                // 订单列表（type 指定 Tab）
                normalUrl.contains("/nativeApp/order") -> {
                    // The branch matches any url containing /nativeApp/order, but the type is read
                    // only when the exact /nativeApp/order?type= sequence is present.
                    val index = normalUrl.indexOf("/nativeApp/order?type=")
                    if (index >= 0) {
                        // Everything after type= is parsed, later parameters included. So
                        // ?type=2&x=1 fails parseInt and becomes 0, while ?type=2 gives 2.
                        val value = normalUrl.substring(index + "/nativeApp/order?type=".length)
                        val orderStatusType = try {
                            Integer.parseInt(value)
                        } catch (e: Exception) { 0 }
                        // Tabs 0 to 3 are accepted; a value such as 7 or -1 opens tab 0.
                        if (orderStatusType in 0..3) {
                            OrderMangerActivity.start(context, orderStatusType)
                        } else {
                            // 非法 type 使用默认 Tab 0
                            OrderMangerActivity.start(context, 0)
                        }
                    } else {
                        // A bare /nativeApp/order with no type parameter opens tab 0.
                        OrderMangerActivity.start(context, 0)
                    }
                }

                // 资产页（type 指定 Tab）
                normalUrl.contains("/nativeApp/assets?type=") -> {
                    val index = normalUrl.indexOf("/nativeApp/assets?type=")
                    if (index < 0) {
                        // type 缺失时默认 0
                        MeansActivity.start(context, 0)
                    } else {
                        val paramStart = index + "/nativeApp/assets?type=".length
                        // The & search starts at the fragment, so the first & after it ends the
                        // value. For example, /nativeApp/assets?type=5&from=home yields 5.
                        val paramEnd = normalUrl.indexOf("&", index)
                        // An empty or non-numeric value becomes 0 through toIntOrNull. For
                        // example, type=&x=1 opens tab 0.
                        val targetType = if (paramEnd > 0) {
                            // 携带多参：截取到下一个 & 之前
                            normalUrl.substring(paramStart, paramEnd).trim().toIntOrNull() ?: 0
                        } else {
                            // 仅有 type：截取到末尾
                            normalUrl.substring(paramStart).trim().toIntOrNull() ?: 0
                        }
                        // The tab number is passed as parsed, with no range check like the one in
                        // the order branch.
                        MeansActivity.start(context, targetType)
                    }
                }

                // 商品列表（筛选参数来自 URL）
                normalUrl.contains("/nativeApp/goodsList") -> {
                    // Filters are read only when the url has a ?. A bare /nativeApp/goodsList gets
                    // null and opens a list with a fixed title and default GoodsWords.
                    val gw = parseGoodsWordsFromUrl(normalUrl)
                    if (gw != null) {
                        // The title comes from the title parameter and is null when that parameter
                        // is absent.
                        GoodsListActivity.start(context, gw.title, gw)
                    } else {
                        GoodsListActivity.start(context, "商品列表", GoodsWords())
                    }
                }

                // 资质文件上传
                normalUrl.contains("/nativeApp/qualificationToUpload") -> QualAddActivity.start(context)

                // 收款账期列表
                normalUrl.contains("/nativeApp/collectPaymentDays") -> CommonListActivity.launch(context, 4, false)

                // 品牌专区
                normalUrl.contains("/brandArea") -> NewBrandActivity.launch(context)
                // 诊所专区
                normalUrl.contains("/clinicArea") -> UiHelpers.startActivity(context, ClinicAreaActivity::class.java)

                // 换购列表
                normalUrl.contains("/replacement") -> UiHelpers.startActivity(context, ExcListActivity::class.java)
                // 搜索
                normalUrl.contains("/nativeApp/search") -> HuntNewActivity.launch(context)

                // 商品详情（路由参数中携带商品 ID）
                normalUrl.contains("/nativeApp/goodsDetails?id=") -> {
                    val index = normalUrl.indexOf("/nativeApp/goodsDetails?id=")
                    if (index < 0) return
                    val paramStart = index + "/nativeApp/goodsDetails?id=".length
                    // As in the assets branch, the value ends at the first & after the fragment.
                    val paramEnd = normalUrl.indexOf("&", index)
                    val goodsId = if (paramEnd > 0) {
                        // A missing or non-numeric id returns from jumpByUrl without opening
                        // anything; for example ?id=abc does nothing, while ?id=88&from=x opens
                        // goods 88.
                        normalUrl.substring(paramStart, paramEnd).trim().toIntOrNull() ?: return
                    } else {
                        normalUrl.substring(paramStart).trim().toIntOrNull() ?: return
                    }
                    GoodsDetailActivity.start(context, goodsId)
                }

                // 通用 Web（参数 url 携带实际地址，异常时静默忽略）
                normalUrl.contains("/nativeApp/web?url=") -> try {
                    // The url was decoded already, so the first & ends the target even when it
                    // belonged to the embedded address. For example, web?url=x/p?a=1&b=2 opens
                    // x/p?a=1.
                    val index = normalUrl.indexOf("/nativeApp/web?url=")
                    if (index < 0) return
                    val paramStart = index + "/nativeApp/web?url=".length
                    val paramEnd = normalUrl.indexOf("&", index)
                    val webUrl = if (paramEnd > 0) {
                        normalUrl.substring(paramStart, paramEnd)
                    } else {
                        normalUrl.substring(paramStart)
                    }
                    // Any exception here, including one from starting the activity, is swallowed,
                    // so nothing opens and nothing is logged.
                    CommonWebActivity.start(context, webUrl)
                } catch (e: Exception) { }

                // 首页（支持携带 index 参数切换 Tab）
                normalUrl.contains("/nativeApp/home") -> try {
                    // parseUrlParams returns null when there is no ?, and that selects tab 0.
                    val params = parseUrlParams(normalUrl)
                    val tabIndex = if (params != null && !TextUtils.isEmpty(params["index"])) {
                        try {
                            // For example, index=2 opens tab 2, while index=x throws
                            // NumberFormatException and falls back to 0.
                            params["index"]!!.toInt()
                        } catch (e: Exception) {
                            // index 参数非数字：使用首个 Tab
                            0
                        }
                    } else {
                        // index 参数缺失：使用首个 Tab
                        0
                    }
                    // If this start throws, the outer catch retries with tab 0.
                    MainActivity.start(context, tabIndex)
                } catch (e: Exception) { MainActivity.start(context, 0) }

                // 搜索（与上方同名分支相同）
                normalUrl.contains("/nativeApp/search") -> HuntNewActivity.launch(context)

                // 刷新购物车
                normalUrl.contains("/refreshShopCar") -> MyEvent.sendEvent(332133)
                // 视频列表
                normalUrl.contains("/videoList") -> UiHelpers.startActivity(context, VideoListActivity::class.java)
                // 组合包列表
                normalUrl.contains("/commPack") -> UiHelpers.startActivity(context, ComActivity::class.java)
                // 展示商品
                normalUrl.contains("/borderGoods") -> UiHelpers.startActivity(context, ShowGoodsActivity::class.java)
                // 收藏
                normalUrl.contains("/myCollect") -> CommonListActivity.launch(context, 2, false)
                // 常买
                normalUrl.contains("/oftenToBuy") -> CommonListActivity.launch(context, 1, false)
                // 新人专享
                normalUrl.contains("/newPerson") -> UiHelpers.startActivity(context, NewPersActivity::class.java)
                // 中药专区
                normalUrl.contains("/miriDex") -> UiHelpers.startActivity(context, MiriDexActivity::class.java)
                // 新版营销专区（参数 id + son_id）
                normalUrl.contains("/newPromotion") -> {
                    // Each parameter is read on its own, so ?id=12 alone gives zone 12 with sonId
                    // 0.
                    val params = parseUrlParams(normalUrl)
                    // id 缺失或非法时为 0
                    val zoneId = if (params != null && !TextUtils.isEmpty(params["id"])) {
                        try {
                            params["id"]!!.toInt()
                        } catch (e: Exception) { 0 }
                    } else {
                        0
                    }
                    // son_id 缺失或非法时为 0
                    val sonZoneId = if (params != null && !TextUtils.isEmpty(params["son_id"])) {
                        try {
                            params["son_id"]!!.toInt()
                        } catch (e: Exception) { 0 }
                    } else {
                        0
                    }
                    val bean = ZoneTitleBean()
                    bean.id = zoneId
                    bean.sonId = sonZoneId
                    val intent = Intent(context, ZoneAllActivity::class.java)
                    // The bean travels as an extra under the key apartBean, so this key string
                    // ties the launch to the code that reads it.
                    intent.putExtra("apartBean", bean)
                    context.startActivity(intent)
                }
                // diyZone：自定义专区
                normalUrl.contains("/diyZone") -> {
                    // Unlike specialZone and mzZone, the title here comes from the title parameter
                    // and keeps the bean's default when absent.
                    val params = parseUrlParams(normalUrl)
                    val zoneBean = ZoneTitleBean()
                    if (params != null && !TextUtils.isEmpty(params["groupId"])) {
                        // A non-numeric groupId is ignored, and id keeps its default.
                        try { zoneBean.id = params["groupId"]!!.toInt() } catch (_: Exception) {}
                    }
                    if (params != null && !TextUtils.isEmpty(params["title"])) {
                        try { zoneBean.title = params["title"] } catch (_: Exception) {}
                    }
                    // url is set to the fixed zone name, not to the incoming url, and the zone
                    // branches that follow do the same.
                    zoneBean.url = "diyZone"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // specialZone：特价专区
                normalUrl.contains("/specialZone") -> {
                    val params = parseUrlParams(normalUrl)
                    val zoneBean = ZoneTitleBean()
                    if (params != null && !TextUtils.isEmpty(params["groupId"])) {
                        try { zoneBean.id = params["groupId"]!!.toInt() } catch (_: Exception) {}
                    }
                    zoneBean.url = "specialZone"
                    zoneBean.title = "特价专区"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // mzZone：买赠专区
                normalUrl.contains("/mzZone") -> {
                    val params = parseUrlParams(normalUrl)
                    val zoneBean = ZoneTitleBean()
                    if (params != null && !TextUtils.isEmpty(params["groupId"])) {
                        try { zoneBean.id = params["groupId"]!!.toInt() } catch (_: Exception) {}
                    }
                    zoneBean.url = "mzZone"
                    zoneBean.title = "买赠专区"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // useCoupon：用券专区
                normalUrl.contains("/useCoupon") -> {
                    // useCoupon, combZone, comAllZone and fullZone read no parameters; only the
                    // fixed url and title are set.
                    val zoneBean = ZoneTitleBean()
                    zoneBean.url = "useCoupon"
                    zoneBean.title = "用券专区"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // groupZone：拼团专区
                normalUrl.contains("/groupZone") -> {
                    val params = parseUrlParams(normalUrl)
                    val zoneBean = ZoneTitleBean()
                    zoneBean.url = "groupZone"
                    zoneBean.title = "拼团专区"
                    // The parameter is spelled keywords, plural, and its value goes into
                    // zoneBean.keyword.
                    if (params != null && !TextUtils.isEmpty(params["keywords"])) {
                        try { zoneBean.keyword = params["keywords"] } catch (_: Exception) {}
                    }
                    ZoneApartActivity.start(context, zoneBean)
                }
                // combZone：组合购专区
                normalUrl.contains("/combZone") -> {
                    val zoneBean = ZoneTitleBean()
                    zoneBean.url = "combZone"
                    zoneBean.title = "组合购专区"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // comAllZone：组合套餐专区
                normalUrl.contains("/comAllZone") -> {
                    val zoneBean = ZoneTitleBean()
                    zoneBean.url = "comAllZone"
                    zoneBean.title = "组合套餐专区"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // fullZone：组合满赠
                normalUrl.contains("/fullZone") -> {
                    val zoneBean = ZoneTitleBean()
                    zoneBean.url = "fullZone"
                    zoneBean.title = "组合满赠"
                    ZoneApartActivity.start(context, zoneBean)
                }
                // specialDistrictList：专区商品列表（DiyListActivity）
                normalUrl.contains("/specialDistrictList") -> {
                    val params = parseUrlParams(normalUrl)
                    val postDiy = PostDiy()
                    if (params != null && !TextUtils.isEmpty(params["id"])) {
                        // id goes into specialDistrictId. When it is missing or non-numeric,
                        // PostDiy keeps its default.
                        try { postDiy.specialDistrictId = params["id"]!!.toInt() } catch (_: Exception) {}
                    }
                    val intent = Intent(context, DiyListActivity::class.java)
                    intent.putExtra("postDiy", postDiy)
                    context.startActivity(intent)
                }
                // 积分兑换红包
                normalUrl.contains("/points2bonus") -> UiHelpers.startActivity(context, ReadPackActivity::class.java)
                // 积分兑换优惠券
                normalUrl.contains("/points2coupon") ->
                    UiHelpers.startActivity(context, DuihuanCouponActivity::class.java)
                // 充值
                normalUrl.contains("/recharge") -> UiHelpers.startActivity(context, RechargeActivity::class.java)
                // 满赠活动
                normalUrl.contains("/fullGift") -> UiHelpers.startActivity(context, FullListActivity::class.java)

                // 转盘（参数 type 指定活动类型）
                normalUrl.contains("/wheel?type=") -> {
                    val index = normalUrl.indexOf("/wheel?type=")
                    if (index < 0) return
                    val paramStart = index + "/wheel?type=".length
                    val paramEnd = normalUrl.indexOf("&", index)
                    // A missing or non-numeric type returns without opening anything, while
                    // /wheel?type=2 opens type 2. The /turntable branch is reached only when no
                    // /wheel?type= is present.
                    val wheelType = if (paramEnd > 0) {
                        normalUrl.substring(paramStart, paramEnd).trim().toIntOrNull() ?: return
                    } else {
                        normalUrl.substring(paramStart).trim().toIntOrNull() ?: return
                    }
                    WheelActivity.start(context, wheelType)
                }
                // 转盘（type=3）
                normalUrl.contains("/turntable") -> WheelActivity.start(context, 3)

                // 短视频列表
                normalUrl.contains("/shortVideo") -> UiHelpers.startActivity(context, LiveListActivity::class.java)

                // 红包雨
                normalUrl.contains("/bonusRain") -> UiHelpers.startActivity(context, RedLuckyActivity::class.java)

                // 优惠卷商城
                normalUrl == "/couponPackage" -> UiHelpers.startActivity(context, CouponShopActivity::class.java)
                // 优惠卷订单
                normalUrl == "/couponPackageOrder" -> UiHelpers.startActivity(context, CouponOrderActivity::class.java)

                // 中奖记录
                normalUrl.contains("/giftRecords") -> UiHelpers.startActivity(context, WinListActivity::class.java)
                // 直播中奖记录
                normalUrl.contains("/liveGiftRecords") -> UiHelpers.startActivity(context, LiveWinListActivity::class.java)

                // 返利凑单
                normalUrl.contains("/rebateArea") -> UiHelpers.startActivity(context, VelronoCoudanListActivity::class.java)
                // VIP 商品专区
                normalUrl.contains("/vipGoodsList") -> UiHelpers.startActivity(context, VipListActivity::class.java)
                // VIP 权益介绍
                normalUrl.contains("/vipRights") -> UiHelpers.startActivity(context, VipRightActivity::class.java)
                // 新购（会员福利配置）
                normalUrl.contains("/newBuymember") -> UiHelpers.startActivity(context, WelfareConfigActivity::class.java)

                // 领红包
                normalUrl.contains("/gainBonus") -> UiHelpers.startActivity(context, RecPackActivity::class.java)

                // ---- 直播间分支 ----
                // 直播列表
                normalUrl.contains("/nativeApp/LiveList") -> Live06ListActivity.start(context)

                // 用户消息列表
                normalUrl.contains("/nativeApp/PersonalInfo") -> UiHelpers.startActivity(context, UserMsgListActivity::class.java)
                // 中药材商品列表
                normalUrl.contains("/nativeApp/ChineseMedicineList") -> {
                    // DiyPostBean is built with 0 and sent under the key DiyPostBean; this route
                    // reads no url parameters.
                    val diyPostBean = DiyPostBean(0)
                    val intent = Intent(context, GoodsDiyListActivity::class.java)
                    intent.putExtra("DiyPostBean", diyPostBean)
                    context.startActivity(intent)
                }
                // 直播间（roomId 缺失、非法或为 0 时进入直播列表）
                normalUrl.contains("/nativeApp/LiveDel") -> {
                    val params = parseUrlParams(normalUrl)
                    // A missing ?, a missing roomId or a non-numeric value throws here. The catch
                    // then opens the live list, and return leaves jumpByUrl.
                    val roomId = try {
                        params!!["roomId"]!!.trim().toInt()
                    } catch (e: Exception) {
                        Live06ListActivity.start(context)
                        return
                    }
                    // A roomId of 0 counts as no room and opens the list instead.
                    if (roomId == 0) {
                        Live06ListActivity.start(context)
                        return
                    }
                    // No intent extra carries the room; it is written to the Live06Class singleton
                    // just before the play screen starts.
                    Live06Class.getInstance().roomId = roomId
                    UiHelpers.startActivity(context, Live06PlayActivity::class.java)
                }
            }
        }

        /**
         * 根据 targetType 和 URL 跳转
         *
         * <p>先对 URL 解码，再按 targetType 分发：
         * 1/4=Web H5, 3=商品列表, 5=URL Scheme；其余类型不处理。
         *
         * @param context    触发跳转的上下文
         * @param targetType 跳转类型
         * @param url        原始 URL 字符串（targetType=3 时为 GoodsWords 的 JSON）
         */
        @JvmStatic
        fun jumpByTargetType(context: Context, targetType: Int, url: String) {
            // 调用方可能传入编码后的 URL，解码后判空
            val decodeUrl = Uri.decode(url)
            // Emptiness is checked after decoding. Unlike jumpByHomeItem there is no type 2
            // branch, since no goods id is passed in.
            if (TextUtils.isEmpty(decodeUrl)) return
            when (targetType) {
                1, 4 ->
                    CommonWebActivity.startWithTitle(context, "", decodeUrl)
                5 ->
                    jumpByUrl(context, decodeUrl)
                3 -> {
                    // 商品列表：url 字段承载后台配置的 GoodsWords JSON，须二次解析
                    if (TextUtils.isEmpty(decodeUrl)) return
                    val gw = parseGoodsWords(decodeUrl)
                    // 解析失败时不跳转
                    if (gw != null) {
                        // The list title here is gw.title from the JSON, whereas jumpByHomeItem
                        // and jumpByBanner use the item or banner name.
                        GoodsListActivity.start(context, gw.title, gw)
                    }
                }
            }
        }

        /**
         * 根据 HomeBanner 数据跳转
         *
         * 与 jumpByHomeItem() 逻辑一致，但字段映射适配 HomeBanner 结构。
         * targetType=1/4：WebView，url 直接取 banner.url
         * targetType=2：商品详情，id 取 banner.goods_id
         * targetType=3：商品列表，url 需解析为 GoodsWords
         * targetType=5：URL Scheme，url 取 banner.url
         *
         * @param context 触发跳转的上下文
         * @param banner  Banner 数据
         */
        @JvmStatic
        fun jumpByBanner(context: Context, banner: HomeBanner) {
            // target_type 为 0 时回退 targetType
            val targetType = if (banner.target_type != 0) banner.target_type else banner.targetType
            // targetType prefers target_type and falls back to targetType only when target_type is
            // 0; for example, 0 and 5 give 5. The log shows the raw url because decoding happens
            // next.
            Log.e("跳转检查：", "type-" + targetType + "; urr-" + banner.url)
            // 解码后的 URL 写回 banner.url
            banner.url = Uri.decode(banner.url)
            // URL 为空：跳转目标不存在，直接返回
            if (TextUtils.isEmpty(banner.url)) return
            // The decoded url was written back into banner, so the caller's object keeps the
            // decoded string, and a later call decodes it again.
            when (targetType) {
                1, 4 ->
                    // Web H5：统一委托给 WebView，标题传空串
                    CommonWebActivity.startWithTitle(context, "", banner.url)
                3 -> {
                    // 商品列表：url 字段承载后台配置的 GoodsWords JSON，须二次解析
                    if (TextUtils.isEmpty(banner.url)) return
                    val gw = parseGoodsWords(banner.url)
                    // 解析失败时不跳转
                    if (gw != null) {
                        GoodsListActivity.start(context, banner.name, gw)
                    }
                }
                // Type 2 still needs a non-empty url even though only goods_id is used.
                2 ->
                    // 商品详情：id 为 0 时不跳转
                    if (banner.goods_id != 0) GoodsDetailActivity.start(context, banner.goods_id)
                // jumpByUrl decodes banner.url once more before matching.
                5 ->
                    // Native URL Scheme：委托给统一的 URL 路由入口
                    jumpByUrl(context, banner.url)
                else -> { /* 未知 targetType 忽略 */ }
            }
        }

        /**
         * 解析 JSON 字符串为 GoodsWords 对象
         *
         * @param url GoodsWords 的 JSON 字符串，或 null
         * @return 解析成功的 GoodsWords，或 null（格式错误时）
         */
        @JvmStatic
        fun parseGoodsWords(url: String?): GoodsWords? {
            try {
                GoodsWords()
                // fastjson's JSON.parseObject maps matching keys onto GoodsWords fields, and any
                // exception thrown while parsing is turned into null.
                return JSON.parseObject(url, GoodsWords::class.java)
            } catch (e: Exception) {
                // 解析异常时返回 null，调用方不跳转
                return null
            }
        }

        /**
         * 从带 URL 参数的链接中解析并构建 GoodsWords 对象
         *
         * <p>支持格式：
         * /nativeApp/goodsList?title=A&columnType=B&...（包含 "?" 的 URL）
         *
         * <p>参数解析：将 URL 按 "&" 分割，每个 k=v 按第一个 "=" 分割后放入 Map，再逐字段映射到 GoodsWords。
         *
         * @param url URL 字符串
         * @return 解析得到的 GoodsWords，或 null（URL 不含 "?" 时）
         */
        @JvmStatic
        fun parseGoodsWordsFromUrl(url: String): GoodsWords? {
            // 先找 "?"，不存在则不是带参 URL，直接返回 null
            val index = url.indexOf("?")
            // index <= 0 also rejects a string that starts with ?; for example ?title=A returns
            // null because a path must come before the query.
            if (index <= 0) return null
            val gw = GoodsWords()
            // 以 "&" 分割获取参数
            val arrays = url.substring(index + 1).split("&").toTypedArray()
            // 参数名到参数值
            val params = HashMap<String?, String?>()
            // split keeps empty pieces, so a=1&&b=2 yields an empty entry that the = check then
            // skips.
            for (i in arrays.indices) {
                // "=" 不存在时该参数无效，跳过
                val pos = arrays[i].indexOf("=")
                // pos > 0 drops pieces with no = and pieces with an empty key such as =x. Only the
                // first = splits, so k=a=b stores a=b. A repeated key keeps its last value.
                if (pos > 0) {
                    // Keys and values are trimmed of spaces and control characters. No
                    // percent-decoding happens here, so the url must already be decoded.
                    params[arrays[i].substring(0, pos).trim { it <= ' ' }] = arrays[i].substring(pos + 1).trim { it <= ' ' }
                }
            }
            // The whole parameter map is logged at error level on every call.
            Log.e("解析后的参数", params.toString() + "")
            // 逐字段映射：参数缺失或类型转换失败时，GoodsWords 字段保持默认值
            if (!TextUtils.isEmpty(params["title"])) {
                // Each field is copied only when its value is non-empty. String fields take the
                // raw text, while numeric fields need toInt to succeed; columnType=abc, for
                // example, leaves columnType at its default.
                try { gw.title = params["title"] } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["columnType"])) {
                try { gw.columnType = params["columnType"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["searchType"])) {
                try { gw.searchType = params["searchType"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["keyWords"])) {
                try { gw.keyWords = params["keyWords"] } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["brandId"])) {
                try { gw.brandId = params["brandId"] } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["manufacturer"])) {
                // manufacturer becomes a one-element list; a comma-separated value is not split.
                try { gw.manufacturer = arrayListOf(params["manufacturer"]) } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["preferential"])) {
                try { gw.preferential = params["preferential"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["containEphedra"])) {
                try { gw.containEphedra = params["containEphedra"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["pharmaCategoryId"])) {
                try { gw.pharmaCategoryId = params["pharmaCategoryId"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["newCategoryLabelId"])) {
                try { gw.newCategoryLabelId = params["newCategoryLabelId"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["specialSale"])) {
                try { gw.specialSale = params["specialSale"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["label"])) {
                try { gw.label = params["label"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["miriDex"])) {
                try { gw.miriDex = params["miriDex"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["categoryLabel"])) {
                // categoryLabel stays a string, unlike the numeric label parameter.
                try { gw.categoryLabel = params["categoryLabel"] } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["customizedLabel"])) {
                try { gw.customizedLabel = params["customizedLabel"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["clinicCategoryId"])) {
                try { gw.clinicCategoryId = params["clinicCategoryId"]!!.toInt() } catch (e: Exception) { }
            }
            if (!TextUtils.isEmpty(params["medicDevCatalogId"])) {
                try { gw.medicDevCatalogId = params["medicDevCatalogId"]!!.toInt() } catch (e: Exception) { }
            }

            // Any url with a ? after its first character returns a GoodsWords, even when no
            // parameter matched.
            return gw
        }

        /**
         * 解析 URL 路由参数到 HashMap
         *
         * @param url 带 URL 参数的原始 URL 字符串
         * @return HashMap，key 为参数名、value 为参数值；URL 不含 "?" 时返回 null
         */
        @JvmStatic
        fun parseUrlParams(url: String): HashMap<String?, String?>? {
            // 先找 "?"，不存在则不是带参 URL，直接返回 null
            val index = url.indexOf("?")
            // With no query, the result is null rather than an empty map, so every caller checks
            // for null before reading.
            if (index <= 0) return null
            // 以 "&" 分割获取参数
            val arrays = url.substring(index + 1).split("&").toTypedArray()
            // 参数名到参数值
            val params = HashMap<String?, String?>()
            for (i in arrays.indices) {
                // "=" 不存在时该参数无效，跳过
                val pos = arrays[i].indexOf("=")
                // The same key and value rules apply as in parseGoodsWordsFromUrl: the first =
                // splits, blank or missing keys are skipped, and both sides are trimmed.
                if (pos > 0) {
                    params[arrays[i].substring(0, pos).trim { it <= ' ' }] = arrays[i].substring(pos + 1).trim { it <= ' ' }
                }
            }
            // A url ending in a bare ? returns an empty map, since its single empty piece has no
            // =.
            return params
        }

        /**
         * 解析 URL 中 isAct 参数（秒杀页面类型标识）
         *
         * <p>参数解析：将 URL 按 "&" 分割，查找 "isAct" 参数名，提取其值。
         *
         * <p>默认值 0：URL 无 isAct 参数、参数非数字或 URL 不含 "?" 时返回 0。
         *
         * @param url 含 isAct 参数的路由串
         * @return isAct 参数值，缺失时返回 0
         */
        @JvmStatic
        fun parseIsAct(url: String): Int {
            // 先找 "?"，不存在则不是带参 URL，直接返回默认值 0
            val index = url.indexOf("?")
            // The query is parsed the same way as in parseUrlParams. For example,
            // /skillArea?isAct=2&x=1 gives 2, and /skillArea gives 0.
            if (index <= 0) return 0
            // 以 "&" 分割获取参数
            val arrays = url.substring(index + 1).split("&").toTypedArray()
            // 参数名到参数值
            val params = HashMap<String?, String?>()
            for (i in arrays.indices) {
                // "=" 不存在时该参数无效，跳过
                val pos = arrays[i].indexOf("=")
                if (pos > 0) {
                    params[arrays[i].substring(0, pos).trim { it <= ' ' }] = arrays[i].substring(pos + 1).trim { it <= ' ' }
                }
            }
            // isAct 参数缺失或解析失败时默认返回 0
            if (!TextUtils.isEmpty(params["isAct"])) {
                // isAct=abc makes toInt throw NumberFormatException, which yields 0.
                return try { params["isAct"]!!.toInt() } catch (e: Exception) { 0 }
            }
            return 0
        }

        /**
         * 解析投影网格数据
         *
         * @return 各 mesh 子块解析结果；格式不支持或数据非法时返回 null
         */
        @JvmStatic
        fun parseMeshes(input: ParsableByteArray): ArrayList<DataFrame>? {
            // parsed starts as the input and is replaced by an inflated copy for compressed data,
            // so the box walk reads whichever buffer holds the boxes.
            var parsed = input
            // A nonzero first byte is rejected; with the 7 skipped bytes this consumes 8 bytes
            // before the encoding int.
            if (input.readUnsignedByte() != 0) return null
            input.skipBytes(7)
            // readInt reads four bytes big-endian. Only the two encodings named below are
            // accepted; any other value returns null.
            val encoding = input.readInt()
            // 1684433976 为 "dfl8"（raw deflate 压缩），1918990112 为 "raw "（未压缩）
            if (encoding == 1684433976) {
                parsed = ParsableByteArray()
                // Inflater(true) expects raw deflate data with no zlib header. end() in finally
                // frees its native memory even when inflating fails.
                val inflater = Inflater(true)
                try {
                    if (!Util.inflate(input, parsed, inflater)) return null
                } finally {
                    inflater.end()
                }
            } else if (encoding != 1918990112) {
                return null
            }
            val frames = ArrayList<DataFrame>()
            // Each box starts with its total size, counted from the box's own start, and the walk
            // stays within position and limit.
            var position = parsed.position
            val limit = parsed.limit()
            while (position < limit) {
                // next is the absolute end of this box; for example, at position 100 a size of 24
                // gives next 124.
                val next = parsed.readInt() + position
                // A size of zero or less, or one that runs past limit, fails the whole parse. This
                // also keeps the loop from spinning on a zero-size box.
                if (next <= position || next > limit) return null
                // 1835365224 为 "mesh" 子块，其余子块跳过
                if (parsed.readInt() != 1835365224) {
                    parsed.setPosition(next)
                    position = next
                    continue
                }
                // The parse label lets checks inside return null for this frame only; the null is
                // turned into a failed parse right after the block.
                val frame = run parse@{
                    val vertexCount = parsed.readInt()
                    // Caps the coordinate count at 10000 floats so a corrupt header cannot request
                    // a huge array.
                    if (vertexCount > 10000) return@parse null
                    val coordinates = FloatArray(vertexCount)
                    for (k in 0 until vertexCount) {
                        coordinates[k] = parsed.readFloat()
                    }
                    val vertexIndexCount = parsed.readInt()
                    if (vertexIndexCount > 32000) return@parse null
                    val log2 = Math.log(2.0)
                    // Each index delta takes just enough bits for values up to twice the
                    // coordinate count. For example, 300 coordinates give ceil(log2 600), which is
                    // 10 bits.
                    val coordinateBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                    val bytes = parsed.data
                    // The bit reader wraps the same byte array and starts at the byte reader's
                    // position times 8. The bit reads do not move the byte reader.
                    val bits = ParsableBitArray(bytes, bytes.size)
                    bits.setPosition(parsed.position * 8)
                    // Each vertex has five components, three for position and two for texture, and
                    // each one is picked from the coordinate list by its own index.
                    val vertices = FloatArray(vertexIndexCount * 5)
                    // Each of the five component columns keeps its own previous index, starting at
                    // 0, so deltas are relative within a column.
                    val lastIndices = IntArray(5)
                    var vertexOffset = 0
                    for (k in 0 until vertexIndexCount) {
                        for (component in 0 until 5) {
                            val raw = bits.readBits(coordinateBits)
                            // zigzag 编码的增量
                            val index = ((raw shr 1) xor -(raw and 1)) + lastIndices[component]
                            // An index outside the coordinate list fails the frame instead of
                            // throwing ArrayIndexOutOfBoundsException.
                            if (index >= vertexCount || index < 0) return@parse null
                            vertices[vertexOffset++] = coordinates[index]
                            lastIndices[component] = index
                        }
                    }
                    // 对齐到字节边界
                    bits.setPosition((bits.getPosition() + 7) and 7.inv())
                    // The bit position was rounded up to a multiple of 8, for example 83 to 88, so
                    // the mesh count is read as a whole 32-bit field.
                    val meshCount = bits.readBits(32)
                    val meshes = arrayOfNulls<Mesh>(meshCount)
                    for (k in 0 until meshCount) {
                        // Texture id and draw mode are each read as 8 bits per mesh.
                        val textureId = bits.readBits(8)
                        val drawMode = bits.readBits(8)
                        val indexCount = bits.readBits(32)
                        // Caps indices per mesh at 128000 before allocating position and texture
                        // arrays sized from the count.
                        if (indexCount > 128000) return@parse null
                        // Vertex index deltas use bits for twice vertexIndexCount; for example,
                        // 1000 vertices give 11 bits.
                        val indexBits = Math.ceil(Math.log(vertexIndexCount * 2.0) / log2).toInt()
                        val positions = FloatArray(indexCount * 3)
                        val textureCoords = FloatArray(indexCount * 2)
                        // vertexIndex restarts at 0 for every mesh and moves by each zigzag delta,
                        // so indices 3, 4, 5 are stored as deltas 3, 1, 1.
                        var vertexIndex = 0
                        for (n in 0 until indexCount) {
                            val raw = bits.readBits(indexBits)
                            vertexIndex += (raw shr 1) xor -(raw and 1)
                            if (vertexIndex < 0 || vertexIndex >= vertexIndexCount) return@parse null
                            // Each index expands its five-float vertex into three position floats
                            // and two texture floats, so the output arrays grow by 3 and 2 per
                            // index.
                            val positionOffset = n * 3
                            val vertexStart = vertexIndex * 5
                            positions[positionOffset] = vertices[vertexStart]
                            positions[positionOffset + 1] = vertices[vertexStart + 1]
                            positions[positionOffset + 2] = vertices[vertexStart + 2]
                            val textureOffset = n * 2
                            textureCoords[textureOffset] = vertices[vertexStart + 3]
                            textureCoords[textureOffset + 1] = vertices[vertexStart + 4]
                        }
                        meshes[k] = Mesh(textureId, drawMode, positions, textureCoords)
                    }
                    // One DataFrame holds every mesh read from one mesh box.
                    DataFrame(meshes)
                }
                // One bad mesh box discards all frames, and the whole input returns null.
                if (frame == null) return null
                frames.add(frame)
                // The walk jumps to the recorded box end rather than trusting the bits consumed,
                // so any bytes after the mesh data are skipped.
                parsed.setPosition(next)
                position = next
            }
            // An input with no mesh boxes returns an empty list, not null.
            return frames
        }

        /**
         * 从字体文件中读取 "meta" 表里的 Emoji 元数据
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(buffer: MappedByteBuffer): FontMetadata {
            // duplicate shares content with the mapped buffer but has its own position and byte
            // order, so the caller's buffer is left where it was. Reading starts at the buffer's
            // current position.
            val duplicate = buffer.duplicate()
            // OpenType directory values are big-endian. The order switches to little-endian later
            // for the emoji data.
            duplicate.order(ByteOrder.BIG_ENDIAN)
            (duplicate as Buffer).position(duplicate.position() + 4)
            // After the 4-byte version is skipped, the table count is read as an unsigned 16-bit
            // value, and more than 100 tables is rejected.
            val tableCount = duplicate.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (duplicate as Buffer).position(duplicate.position() + 6)
            // The 6 skipped bytes are the header's search fields. A metaOffset of -1 marks that no
            // meta table was found.
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                // Each 16-byte table record holds a tag, checksum, offset and length; the checksum
                // and length are skipped.
                val tag = duplicate.int
                (duplicate as Buffer).position(duplicate.position() + 4)
                // The offset is widened to an unsigned 32-bit value in a Long so that large
                // offsets stay positive.
                val offset = duplicate.int.toLong() and 0xffffffffL
                (duplicate as Buffer).position(duplicate.position() + 4)
                // 1835365473 为 "meta" 表
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // skip is relative to the current position, so the move lands at absolute position
                // metaOffset; offsets are therefore counted from the buffer's start.
                val skip = (metaOffset - duplicate.position()).toInt()
                (duplicate as Buffer).position(duplicate.position() + skip)
                (duplicate as Buffer).position(duplicate.position() + 12)
                // After 12 header bytes are skipped, the data map count is read unsigned. Each map
                // is 12 bytes: tag, offset and length.
                val dataMapCount = duplicate.int.toLong() and 0xffffffffL
                var i = 0
                while (i < dataMapCount) {
                    val tag = duplicate.int
                    val dataOffset = duplicate.int.toLong() and 0xffffffffL
                    // The map's length field is read and discarded.
                    duplicate.int
                    // 1164798569 为 "Emji"，1701669481 为 "emji"
                    if (tag != 1164798569 && tag != 1701669481) {
                        i++
                        continue
                    }
                    (duplicate as Buffer).position((dataOffset + metaOffset).toInt())
                    // dataOffset is relative to the meta table, so the absolute start is
                    // metaOffset plus dataOffset. Only the first map with an accepted tag is used.
                    val metadata = FontMetadata()
                    // Everything from here on is little-endian, and the returned buffer keeps that
                    // order.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    // getInt at an absolute index does not move the position; the first int is the
                    // distance from here to the root.
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val rootPosition = duplicate.position() + rootOffset
                    metadata.buffer = duplicate
                    metadata.rootPosition = rootPosition
                    // The root stores a signed offset back to its vtable. For example, a root at
                    // 40 holding 12 puts the vtable at 28, and the vtable's first short gives its
                    // size.
                    metadata.vtableStart = rootPosition - duplicate.getInt(rootPosition)
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(metadata.vtableStart).toInt()
                    return metadata
                }
            }
            // Reached when there is no meta table or no data map with either accepted tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun sink(socket: Socket): Sink {
            // okio's extension wraps the socket's output stream as a Sink.
            return socket.okioSink()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun source(socket: Socket): Source {
            // okio's extension wraps the socket's input stream as a Source.
            return socket.okioSource()
        }

        @JvmStatic
        fun optItem(array: JSONArray, index: Int): Any? {
            // Bounds are checked first, so a negative or past-end index gives null instead of an
            // exception; a failing get also maps to null.
            if (index < array.length() && index >= 0) {
                try {
                    return array.get(index)
                } catch (e: Exception) { }
            }
            return null
        }

        /**
         * 返回移动网络的子类型描述；Wi-Fi 或异常时返回 "none"
         */
        @JvmStatic
        fun getNetworkSubtype(info: NetworkInfo): String {
            try {
                // Type 1 is ConnectivityManager.TYPE_WIFI, which has no mobile subtype to report.
                if (info.type == 1) {
                    return "none"
                }
                // Prefixing "" turns a null subtype name into the text null. For example, LTE with
                // subtype 13 gives LTE;13.
                val name = "" + info.subtypeName
                return name + ";" + info.subtype
            } catch (e: Exception) {
                // Any exception is logged and reported as none.
                AppLog.log(e.toString())
                return "none"
            }
        }

        @JvmStatic
        fun getJsonString(key: String, json: JSONObject): String {
            // A missing key gives the empty string, and a getString failure also ends at the empty
            // string because the catch value is discarded.
            if (json.has(key)) {
                try {
                    return json.getString(key)
                } catch (e: Exception) {
                    ActionRouter::class.java.toString()
                }
            }
            return ""
        }

        /**
         * 无任何已连接或正在连接的网络时抛出 SpeechError(20001)
         */
        @JvmStatic
        @Throws(SpeechError::class)
        fun checkNetwork(context: Context?) {
            // A null context skips the check, so no error is thrown.
            if (context == null) return
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            try {
                // The first entry that is null, connected or connecting ends the check without an
                // error.
                val infos = manager.allNetworkInfo
                if (infos != null && infos.isNotEmpty()) {
                    for (info in infos) {
                        if (info == null || info.isConnectedOrConnecting) return
                    }
                }
            } catch (e: SecurityException) {
                // When permission to read network state is missing, the check logs and passes
                // rather than throwing.
                AppLog.log("check network failed: " + e.localizedMessage)
                return
            }
            // Reached only when every listed network is idle, or the list is empty or null.
            throw SpeechError(20001)
        }

        @JvmStatic
        fun saveStrings(context: Context, name: String, values: Map<String?, String?>) {
            // Mode 0 is Context.MODE_PRIVATE; the preferences file is chosen by name.
            val editor = context.getSharedPreferences(name, 0).edit()
            if (editor != null) {
                for (key in values.keys) {
                    editor.putString(key, values[key])
                }
                // commit writes synchronously on the calling thread, and its boolean result is
                // ignored.
                editor.commit()
            }
        }

        @JvmStatic
        fun logTask(record: LogRecord, context: LogContext, message: String) {
            // The message is left-aligned and padded to 22 characters so record names line up; for
            // example, start gets 17 trailing spaces. It logs at FINE level, so it appears only
            // when the logger allows that level.
            LogHolder.logger.fine(context.name + " " + String.format("%-22s", message) + ": " + record.name)
        }

        /**
         * 返回接入点名称；Wi-Fi 返回 "wifi"，异常时返回 "none"
         */
        @JvmStatic
        fun getApnName(info: NetworkInfo): String {
            try {
                if (info.type == 1) {
                    return "wifi"
                }
                // A null extraInfo throws at !! and ends as none through the catch. Otherwise the
                // name is lowercased with the default locale before comparing.
                val apn = info.extraInfo!!.lowercase(Locale.getDefault())
                if (TextUtils.isEmpty(apn)) {
                    return "none"
                }
                // Names starting with 3gwap or uniwap give uniwap, and cmwap, ctwap and ctnet
                // prefixes give those words. Any other name is returned lowercased in full; for
                // example, CMWAP:GSM gives cmwap.
                if (!apn.startsWith("3gwap") && !apn.startsWith("uniwap")) {
                    if (apn.startsWith("cmwap")) {
                        return "cmwap"
                    }
                    if (apn.startsWith("ctwap")) {
                        return "ctwap"
                    }
                    if (apn.startsWith("ctnet")) {
                        return "ctnet"
                    }
                    return apn
                }
                return "uniwap"
            } catch (e: Exception) {
                AppLog.log(e.toString())
                return "none"
            }
        }

        @JvmStatic
        fun Source.buffer(): BufferedSource = this.okioBuffer()

        /**
         * 通过反射清空 ThemedResourceCache 的 mUnthemedEntries
         */
        @JvmStatic
        fun flushThemedResourcesCache(cache: Any?) {
            // The class lookup runs once. After a failed Class.forName the flag stays true, and
            // every later call returns at the null check.
            if (!themedResourceCacheClassFetched) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                themedResourceCacheClassFetched = true
            }
            val cacheClass = themedResourceCacheClass ?: return
            if (!unthemedEntriesFieldFetched) {
                try {
                    // getDeclaredField finds the private field, and setting isAccessible lets get
                    // read it.
                    val field = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                unthemedEntriesFieldFetched = true
            }
            val entriesField = unthemedEntriesField ?: return
            // cache must be a ThemedResourceCache instance. Another object type makes get throw
            // IllegalArgumentException, which is not caught here.
            val entries: LongSparseArray<*>? = try {
                entriesField.get(cache) as LongSparseArray<*>?
            } catch (e: IllegalAccessException) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                null
            }
            if (entries != null) {
                // Only the unthemed entries are cleared; the cache object itself stays in place.
                entries.clear()
            }
        }

        /**
         * 将纳秒时长格式化为宽度 6 的 s/ms/µs 文本
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each value is rounded to the nearest unit by adding half a unit, or subtracting it
            // for negatives so halves round away from zero. The unit is chosen so the number stays
            // under 1000. For example, 1500000 ns gives 2 ms, 999499 ns gives 999 µs, and 999500
            // ns gives 1 ms.
            val text = when {
                nanos <= -999500000L -> UiHelpers.appendWithSuffix(StringBuilder(), (nanos - 500000000) / 1000000000, " s ")
                nanos <= -999500L -> UiHelpers.appendWithSuffix(StringBuilder(), (nanos - 500000) / 1000000, " ms")
                nanos <= 0L -> UiHelpers.appendWithSuffix(StringBuilder(), (nanos - 500) / 1000, " \u00b5s")
                nanos < 999500L -> UiHelpers.appendWithSuffix(StringBuilder(), (nanos + 500) / 1000, " \u00b5s")
                nanos < 999500000L -> UiHelpers.appendWithSuffix(StringBuilder(), (nanos + 500000) / 1000000, " ms")
                else -> UiHelpers.appendWithSuffix(StringBuilder(), (nanos + 500000000) / 1000000000, " s ")
            }
            // %6s pads the text on the left to at least six characters and never truncates. The "
            // s " suffix carries a trailing space so it is three characters, like " ms" and " µs".
            return String.format("%6s", text)
        }

        /**
         * 沿 ContextWrapper 链（最多约 20 层）查找 Activity；找不到时按需返回栈顶 Activity
         */
        @JvmStatic
        fun findActivity(context: Context?, useTopActivity: Boolean): Activity? {
            if (context is Activity) {
                return context
            }
            var current = context
            var depth = 0
            // The walk follows baseContext for at most 21 steps before breaking, so a very deep or
            // cyclic wrapper chain cannot loop forever.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                if (depth > 20) {
                    break
                }
                current = current.baseContext
                depth++
            }
            // When the chain has no Activity, as with an application context, the result is the
            // popup SDK's top activity if requested, otherwise null.
            return if (useTopActivity) BasePopupSDK.getInstance().topActivity else null
        }

        @JvmStatic
        fun getAnimationDuration(animation: Animation?): Long {
            if (animation == null) {
                return 0L
            }
            val duration = animation.duration
            // A negative duration is clamped to 0.
            return if (duration >= 0L) duration else 0L
        }

        /**
         * AnimatorSet 未设置时长时取子动画的最大时长；负值按 0 处理
         */
        @JvmStatic
        fun getAnimatorDuration(animator: Animator?): Long {
            if (animator == null) {
                return 0L
            }
            // AnimatorSet reports -1 when the set has no duration of its own. The longest child
            // duration is used then; for example, children of 200 and 350 ms give 350. Child start
            // delays are not added.
            val duration = if (animator is AnimatorSet) {
                var total = animator.duration
                if (total < 0L) {
                    for (child in animator.childAnimations) {
                        total = Math.max(total, child.duration)
                    }
                }
                total
            } else {
                animator.duration
            }
            return if (duration >= 0L) duration else 0L
        }

        /**
         * 获取已完成 Future 的结果；等待期间被中断时在返回前恢复中断标志
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getCompletedResult(future: Future<V>): V {
            // checkState throws IllegalStateException for a future that has not finished, so the
            // get below is called only on a done future.
            Preconditions.checkState(future.isDone, "Future was expected to be done: %s", future)
            var interrupted = false
            try {
                // get is retried after InterruptedException, so an interrupt never aborts the
                // call. ExecutionException and CancellationException still propagate.
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt flag is restored in finally, so callers further up still see the
                // interruption.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        /**
         * 返回 double 的尾数位（含隐含的最高位）
         */
        @JvmStatic
        fun getSignificand(value: Double): Long {
            // isFinite rejects infinity and NaN, whose exponent reported by Math.getExponent is
            // 1024.
            Preconditions.checkArgument(isFinite(value), "not a normal value")
            val exponent = Math.getExponent(value)
            // The mask keeps the low 52 bits, the stored fraction.
            val bits = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // Subnormals, with exponent -1023, have no implicit bit and are shifted left by one.
            // Normal values get bit 52 set; for example, 1.0 gives 2^52, which is
            // 4503599627370496.
            return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
        }

        /**
         * 读取字符串资源；resId 为 0 时返回 null，异常时返回空串
         */
        @JvmStatic
        fun getString(resId: Int, vararg args: Any?): String? {
            // Resource id 0 is never valid, so null means no string was requested.
            if (resId == 0) {
                return null
            }
            return try {
                // Formats with args through Resources.getString. A missing id or bad format
                // argument is caught and yields the empty string.
                BasePopupSDK.getApplication().resources.getString(resId, *args)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun isGetsocknameFailure(error: AssertionError): Boolean {
            // True only when the error has a cause and its own message contains getsockname
            // failed; the cause's message is not inspected.
            val cause = error.cause
            var result = false
            if (cause != null) {
                val message = error.message
                if (message != null && message.contains("getsockname failed")) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun isFinite(value: Double): Boolean = Math.getExponent(value) <= 1023
    }
}
