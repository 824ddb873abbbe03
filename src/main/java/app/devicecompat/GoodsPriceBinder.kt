/*
 * Gathers static Android helpers that do not depend on each other, plus a small instance base
 * class for building typefaces. Some helpers turn font files, streams and styled attributes into
 * Typeface, Drawable, ColorStateList or pixel sizes. Others wrap permission checks, trim subtitle
 * cue sizes and compute RecyclerView scroll metrics. Others read device and network state into
 * short strings, apply interpolated ConstraintLayout attributes by reflection, manage the floating
 * "sidebar" through FloatingX, fill price TextViews, check OkHttp header pairs and decode bitmaps
 * upright from EXIF. The only shared state is the class monitor, which the two
 * encrypted-preference helpers lock, and the FloatingX tag "sidebar", which showSidebar uses.
 */
package app.devicecompat

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import android.media.ExifInterface

import androidx.appcompat.widget.TintTypedArray
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.media3.common.ParserException
import androidx.media3.common.text.Cue
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.apkfuns.logutils.LogUtils
import com.fendenix.yaohs.R
import com.fendenix.yaohs.app.MyApp
import com.fendenix.yaohs.bean.goods.Goods
import com.fendenix.yaohs.bean.home_bean.HomeXGoods
import com.fendenix.yaohs.main.page_afront.LoginActivity
import com.fendenix.yaohs.main.page_afront.register.Register1Activity
import com.fendenix.yaohs.main.page_afront.register.Register2Activity
import com.fendenix.yaohs.main.page_afront.register.Register3Activity
import com.fendenix.yaohs.main.page_afront.replace.Replace1Activity
import com.fendenix.yaohs.main.page_afront.replace.Replace2Activity
import com.fendenix.yaohs.main.page_afront.start.GuideActivity
import com.fendenix.yaohs.main.page_afront.start.StartActivity
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity
import com.fendenix.yaohs.tools.PriceFormatter
import com.fendenix.yaohs.tools.DensityUtils
import com.fendenix.yaohs.tools.fuchuang.XXSidebarView
import com.google.common.base.Preconditions
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxAppHelper

import cryptoutil.CryptoUtils

import text.SpanTextBuilder
import toast.ToastUtils

import httputil.HttpUtil

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.pow

import okhttp3.Headers

import org.json.JSONObject

import app.codec.ActionRouter

import session.UserSession
import math.DecimalMath

/**
 * Subclasses must supply createFromFontFiles and createFromFontInfo; the resource and stream paths
 * and the weight/style matcher are inherited and can be overridden.
 */
abstract class GoodsPriceBinder {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(i: Int)

    /**
     * Copies resource i into a temp file from DecimalMath.getTempFile, builds a Typeface from that
     * file path, and deletes the file on every exit. Returns null when no temp file can be made or
     * the copy reports failure. Parameters str and i2 are not read here.
     */
    open fun createFromResources(application: Context, resources: Resources?, i: Int, str: String?, i2: Int): Typeface? {
        var createFromFile: Typeface?
        val file = DecimalMath.getTempFile(application) ?: return null
        try {
            if (!DecimalMath.copyResourceToFile(file, resources, i)) {
                file.delete()
                return null
            }
            createFromFile = Typeface.createFromFile(file.getPath())
        } catch (e4: RuntimeException) {
            // A RuntimeException from Typeface.createFromFile means the file could not be parsed;
            // it becomes a null result, and the file is still deleted below.
            createFromFile = null
        } catch (e5: Throwable) {
            file.delete()
            // Any other Throwable deletes the temp file first and then propagates, so a failed
            // call leaves no file behind.
            throw e5
        }
        file.delete()
        return createFromFile
    }

    open fun c() {
    }

    open fun b() {
    }

    /**
     * Subclasses choose and load one entry from fonts for style flags i; findBestFontMatch can do
     * the choosing.
     */
    abstract fun createFromFontFiles(application: Context, fonts: Array<FontFileResourceEntry>, i: Int): Typeface?

    abstract fun createFromFontInfo(application: Context, entry: FontFamilyFilesResourceEntry, resources: Resources?, i: Int): Typeface?

    open fun createFromStream(application: Context, inputStream: InputStream): Typeface? {
        // Follows the same temp-file flow as createFromResources, except the bytes come from
        // inputStream. This method does not close the stream.
        var createFromFile: Typeface?
        val file = DecimalMath.getTempFile(application) ?: return null
        try {
            if (!DecimalMath.copyStreamToFile(file, inputStream)) {
                file.delete()
                return null
            }
            createFromFile = Typeface.createFromFile(file.getPath())
        } catch (e4: RuntimeException) {
            createFromFile = null
        } catch (e5: Throwable) {
            file.delete()
            throw e5
        }
        file.delete()
        return createFromFile
    }

    // Weight distance counts double; a style mismatch adds one.
    open fun findBestFontMatch(i: Int, fonts: Array<FontFileResourceEntry>): FontFileResourceEntry? {
        // Bit 0 of i picks a target weight of 700 instead of 400, and bit 1 asks for italic.
        // Example: i = 3 scores an upright 700 entry as 0*2+1 = 1 and an italic 600 entry as
        // 100*2+0 = 200, so the upright 700 entry wins.
        val i2 = if ((i and 1) == 0) 400 else 700
        val z = (i and 2) != 0
        var best: FontFileResourceEntry? = null
        var i3 = Integer.MAX_VALUE

        for (entry in fonts) {
            val i4 = Math.abs(entry.weight - i2) * 2 + (if (entry.isItalic == z) 0 else 1)
            // The comparison is strict, so on a tied score the earlier entry is kept. An empty
            // array returns null.
            if (best == null || i3 > i4) {
                best = entry
                i3 = i4
            }
        }

        return best
    }

    companion object {

        /**
         * A non-zero resource id is resolved through ToastUtils.getColorStateList first. If the
         * attribute is absent, its id is 0, or that lookup gives null, the result falls back to
         * TintTypedArray's own getColorStateList.
         */
        @JvmStatic
        fun getTintColorStateList(context: Context, tintArray: TintTypedArray, i: Int): ColorStateList? {
            val typedArray = tintArray.wrappedTypeArray as TypedArray
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val list = ToastUtils.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return tintArray.getColorStateList(i)
        }

        /**
         * Resolves the drawable the same way: a non-zero resource id goes through
         * ToastUtils.getDrawable, and any miss falls back to typedArray.getDrawable(i).
         */
        @JvmStatic
        fun getDrawableFromAttr(context: Context, typedArray: TypedArray, i: Int): Drawable? {
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val drawable = ToastUtils.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return typedArray.getDrawable(i)
        }

        /**
         * Works like getTintColorStateList, but takes a plain TypedArray and falls back to its
         * getColorStateList.
         */
        @JvmStatic
        fun getColorStateListFromArray(context: Context, typedArray: TypedArray, i: Int): ColorStateList? {
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val list = ToastUtils.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return typedArray.getColorStateList(i)
        }

        /**
         * When the value is a theme attribute reference (TypedValue type 2), the reference is
         * resolved against context.theme and read as a pixel size, with i2 as the default. Any
         * other value type is read straight from typedArray with the same default.
         */
        @JvmStatic
        fun getDimensionPixelSizeFromAttr(context: Context, typedArray: TypedArray, i: Int, i2: Int): Int {
            val typedValue = TypedValue()
            if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
                val obtainStyledAttributes = context.theme.obtainStyledAttributes(intArrayOf(typedValue.data))
                val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2)
                // The one-entry TypedArray from obtainStyledAttributes must be recycled; this
                // happens after reading and before returning.
                obtainStyledAttributes.recycle()
                return dimensionPixelSize
            }
            return typedArray.getDimensionPixelSize(i, i2)
        }

        /**
         * POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, no rationale is
         * ever reported for it. All other permissions go to the activity method from API 31 up,
         * and to ActivityCompat below that.
         */
        @JvmStatic
        fun shouldShowRequestPermissionRationaleCompat(activity: Activity, str: String): Boolean {
            if (android.os.Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
                return false
            }
            return if (android.os.Build.VERSION.SDK_INT >= 32) {
                activity.shouldShowRequestPermissionRationale(str)
            } else if (android.os.Build.VERSION.SDK_INT == 31) {
                activity.shouldShowRequestPermissionRationale(str)
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, str)
            }
        }

        /**
         * Throws IllegalArgumentException if any entry is null or empty. Below API 33, every
         * POST_NOTIFICATIONS entry is dropped and the rest keep their order. Example:
         * ["android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"] on API 30
         * requests only CAMERA.
         */
        @JvmStatic
        fun requestPermissionsCompat(activity: Activity, permissions: Array<String?>, requestCode: Int) {
            var length: Array<String?>
            val requestCode2 = HashSet<Int>()
            for (i in permissions.indices) {
                if (TextUtils.isEmpty(permissions[i])) {
                    throw IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values")
                }
                if (android.os.Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                    requestCode2.add(Integer.valueOf(i))
                }
            }
            val size = requestCode2.size
            if (size > 0) {
                length = arrayOfNulls(permissions.size - size)
            } else {
                length = permissions
            }
            if (size > 0) {
                // If every entry was POST_NOTIFICATIONS on an old API, nothing is requested and no
                // result callback will come for requestCode.
                if (size == permissions.size) {
                    return
                }
                var i2 = 0
                for (i3 in permissions.indices) {
                    if (!requestCode2.contains(Integer.valueOf(i3))) {
                        length[i2] = permissions[i3]
                        i2++
                    }
                }
            }
            // Activities that implement the validator can reject the request code before the
            // system request is made.
            if (activity is ActivityCompat.RequestPermissionsRequestCodeValidator) {
                activity.validateRequestPermissionsRequestCode(requestCode)
            }
            activity.requestPermissions(length, requestCode)
        }

        /**
         * Returns 0 for granted and -1 for denied, the PackageManager values. Below API 33,
         * POST_NOTIFICATIONS is answered by whether notifications are enabled for the app, not by
         * a permission check. A null permission throws NullPointerException.
         */
        @JvmStatic
        fun checkPermissionCompat(context: Context, str: String?): Int {
            if (str == null) {
                throw NullPointerException("permission must be non-null")
            }
            return if (android.os.Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
            } else {
                context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid())
            }
        }

        /**
         * f is a size and i selects how it scales. Type 0 multiplies by i3, type 1 multiplies by
         * i2, and type 2 returns f unchanged. -Float.MAX_VALUE, the unset marker, passes through,
         * and any other type gives it too. Example: i = 0, i3 = 1080, f = 0.05 gives 54.
         */
        @JvmStatic
        fun resolveTextSize(i: Int, i2: Int, i3: Int, f: Float): Float {
            if (f == -3.4028235E38f) {
                return -3.4028235E38f
            }
            val f1: Float
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return -3.4028235E38f
                    }
                    return f
                }
                f1 = i2.toFloat()
            } else {
                f1 = i3.toFloat()
            }
            return f * f1
        }

        /**
         * Clears the cue's own text size by setting the unset float and the Int.MIN_VALUE type,
         * then strips every AbsoluteSizeSpan and RelativeSizeSpan from the text. Plain unstyled
         * text is left as it is.
         */
        @JvmStatic
        fun removeEmbeddedFontSizes(cue: Cue.Builder) {
            cue.setTextSize(-3.4028235E38f, Int.MIN_VALUE)
            val text = cue.text
            if (text is Spanned) {
                // Spans can only be removed from a Spannable, so read-only Spanned text is first
                // replaced with a SpannableString copy that carries the same spans.
                if (text !is Spannable) {
                    cue.setText(SpannableString.valueOf(text))
                }
                val spannable = Preconditions.checkNotNull(cue.text) as Spannable
                val length = spannable.length
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * view and view2 are the first and last visible children. Without z, the offset is an item
         * count; with z, it is in pixels. z2 measures from the end of the list instead of the
         * start.
         */
        @JvmStatic
        fun computeScrollOffset(state: RecyclerView.State, helper: OrientationHelper, view: View?, view2: View?, layoutManager: RecyclerView.LayoutManager, z: Boolean, z2: Boolean): Int {
            // No children, a state.itemCount of 0, or a missing boundary view all give 0.
            if (layoutManager.getChildCount() == 0 || state.itemCount == 0 || view == null || view2 == null) {
                return 0
            }
            val min = Math.min(layoutManager.getPosition(view), layoutManager.getPosition(view2))
            val max = Math.max(layoutManager.getPosition(view), layoutManager.getPosition(view2))
            // With z2, this counts the items after the last of the two views; otherwise it counts
            // the items before the first. Example: if state.itemCount is 100 and the views sit at
            // positions 10 and 19, z2 gives 80 and no z2 gives 10.
            val max2 = if (z2) Math.max(0, (state.itemCount - max) - 1) else Math.max(0, min)
            if (!z) {
                return max2
            }
            // Smooth mode multiplies the item count by the pixel span between the two views
            // divided by the number of items they cover, then adds helper.startAfterPadding minus
            // helper.getDecoratedStart(view). Example: positions 10..19 spanning 1000 px give 100 px per item, so
            // 10 items give 1000 plus that term.
            return Math.round((max2 * (Math.abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)).toFloat() / (Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1))) + (helper.startAfterPadding - helper.getDecoratedStart(view)))
        }

        /**
         * Without z, the range is just state.itemCount, which matches the item-count offsets and
         * extents of the sibling methods.
         */
        @JvmStatic
        fun computeScrollRange(state: RecyclerView.State, helper: OrientationHelper, view: View?, view2: View?, layoutManager: RecyclerView.LayoutManager, z: Boolean): Int {
            if (layoutManager.getChildCount() == 0 || state.itemCount == 0 || view == null || view2 == null) {
                return 0
            }
            // The smooth range is the average pixel size per covered item times state.itemCount.
            // Example: 1000 px over 10 items with a state.itemCount of 100 gives 10000.
            return if (!z) {
                state.itemCount
            } else (((helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)).toFloat() / (Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1)) * state.itemCount).toInt()
        }

        /**
         * All three scroll methods share the same early return of 0, so they report together as
         * empty for the same states.
         */
        @JvmStatic
        fun computeScrollExtent(state: RecyclerView.State, helper: OrientationHelper, view: View?, view2: View?, layoutManager: RecyclerView.LayoutManager, z: Boolean): Int {
            if (layoutManager.getChildCount() == 0 || state.itemCount == 0 || view == null || view2 == null) {
                return 0
            }
            return if (!z) {
                // Without smoothing, the extent is the number of items between the two views,
                // inclusive. Example: positions 10 and 19 give 10.
                Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1
            } else {
                // The smooth extent is the pixel span between the two views, capped at helper.totalSpace.
                Math.min(helper.totalSpace, helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view))
            }
        }

        /**
         * Searches only the direct children of view, each with findViewById, which checks the
         * child and its descendants. Returns the first match in child order. The view itself is
         * not matched, and a non-ViewGroup gives null.
         */
        @JvmStatic
        fun findViewByIdRecursive(i: Int, view: View?): View? {
            if (view !is ViewGroup) {
                return null
            }
            for (i2 in 0 until view.getChildCount()) {
                val findViewById = view.getChildAt(i2).findViewById<View>(i)
                if (findViewById != null) {
                    return findViewById
                }
            }
            return null
        }

        /**
         * Reads key str from the "vkeyid_settings" preferences and decrypts it with CryptoUtils.
         * Returns null for a null context, an empty key, a missing or empty stored value, or any
         * Throwable during reading or decryption.
         */
        @JvmStatic
        fun readEncryptedPref(context: Context?, str: String?): String? {
            // Readers and saveEncryptedPref lock the same class monitor, so a read never runs
            // while a write is in progress in this process.
            synchronized(GoodsPriceBinder::class.java) {
                if (context != null) {
                    if (UserSession.isEmptyString("vkeyid_settings") || UserSession.isEmptyString(str)) {
                        return null
                    }
                    try {
                        val string = context.getSharedPreferences("vkeyid_settings", 0).getString(str, "")
                        if (!UserSession.isEmptyString(string)) {
                            return CryptoUtils.decrypt(CryptoUtils.getKey(), string)
                        }
                    } catch (unused: Throwable) {
                    }
                }
            }
            return null
        }

        /**
         * Encrypts str2 and stores it under key str in "vkeyid_settings" through
         * ActionRouter.saveStrings, using a one-entry map. A null context or empty key does
         * nothing, and any Throwable is swallowed, so callers get no sign that a write failed.
         */
        @JvmStatic
        fun saveEncryptedPref(context: Context?, str: String?, str2: String?) {
            synchronized(GoodsPriceBinder::class.java) {
                if (!UserSession.isEmptyString("vkeyid_settings")) {
                    if (!UserSession.isEmptyString(str)) {
                        if (context != null) {
                            try {
                                val encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), str2)
                                val map = HashMap<String?, String?>()
                                map.put(str, encrypted)
                                ActionRouter.saveStrings(context, "vkeyid_settings", map)
                            } catch (unused: Throwable) {
                            }
                        }
                    }
                }
            }
        }

        /**
         * True when the package manager does not report the app as granted str. Network and Wi-Fi
         * helpers use it to return "" early.
         */
        @JvmStatic
        fun isPermissionDenied(context: Context, str: String): Boolean {
            return context.packageManager.checkPermission(str, context.packageName) != 0
        }

        /**
         * Reads only the first line of /proc/cpuinfo and returns the text after the first colon
         * and its following whitespace. Example: "Processor\t: ARMv8 rev 1" gives "ARMv8 rev 1".
         * Any failure, including an empty file whose readLine gives null, returns "".
         */
        @JvmStatic
        fun getCpuModel(): String {
            var fileReader: FileReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileReader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(fileReader)
                // The limit of 2 keeps any later colons inside the returned value.
                val strings = bufferedReader.readLine().split(":\\s+".toRegex(), 2).toTypedArray()
                if (strings.size > 1) {
                    val model: String = strings[1]
                    try {
                        fileReader.close()
                    } catch (ignored: Throwable) {
                    }
                    try {
                        bufferedReader.close()
                    } catch (ignored: Throwable) {
                    }
                    return model
                }
            } catch (ignored: Throwable) {
            }
            try {
                fileReader?.close()
            } catch (ignored: Throwable) {
            }
            try {
                bufferedReader?.close()
            } catch (ignored: Throwable) {
            }
            return ""
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Walks interfaces and their addresses in enumeration order and returns the first IPv4
         * address that is not loopback. Returns "" when there is none or when enumeration throws.
         */
        @JvmStatic
        fun getLocalIpAddress(): String? {
            try {
                val it = NetworkInterface.getNetworkInterfaces()
                while (it.hasMoreElements()) {
                    val it2 = it.nextElement().inetAddresses
                    while (it2.hasMoreElements()) {
                        val inetAddress = it2.nextElement()
                        if (!inetAddress.isLoopbackAddress && (inetAddress is Inet4Address)) {
                            return inetAddress.hostAddress?.toString() ?: ""
                        }
                    }
                }
            } catch (ignored: Throwable) {
                return ""
            }
            return ""
        }

        /**
         * Returns "" when ACCESS_NETWORK_STATE is not held, and null when there is no active
         * network, when the type is neither Wi-Fi (1) nor mobile (0), or when anything throws.
         * Wi-Fi gives "WIFI", and mobile is graded by subtype.
         */
        @JvmStatic
        fun getNetworkType(context: Context): String? {
            if (isPermissionDenied(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return ""
            }
            var str: String? = null
            try {
                val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.type == 1) {
                        str = "WIFI"
                    } else if (activeNetworkInfo.type == 0) {
                        // Subtype 13 gives "4G", the listed groups give "2G" or "3G", and any
                        // subtype not listed, such as 20, gives "UNKNOW".
                        when (activeNetworkInfo.subtype) {
                            1, 2, 4, 7, 11 -> {
                                str = "2G"
                            }
                            13 -> {
                                str = "4G"
                            }
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> {
                                str = "3G"
                            }
                            else -> {
                                str = "UNKNOW"
                            }
                        }
                    }
                }
            } catch (ignored: Throwable) {
            }
            return str
        }

        /**
         * Returns the BSSID of the current connection only while Wi-Fi is enabled. A missing
         * permission, Wi-Fi off, a null BSSID or any Throwable all give "".
         */
        @JvmStatic
        fun getWifiBssid(context: Context): String? {
            if (isPermissionDenied(context, "android.permission.ACCESS_WIFI_STATE")) {
                return ""
            }

            val bssid: String? = try {
                val wifiManager = context.getSystemService("wifi") as WifiManager
                if (wifiManager.isWifiEnabled) {
                    wifiManager.connectionInfo.bssid
                } else ""
            } catch (unused: Throwable) {
                ""
            }
            return bssid ?: ""
        }

        /**
         * Looks for an interface named wlan0, ignoring case, and formats its hardware address as
         * colon-separated uppercase hex. A missing interface, a null address or any Throwable
         * returns the fixed "02:00:00:00:00:00".
         */
        @JvmStatic
        fun getWlanMacAddress(): String? {
            try {
                Collections.list(NetworkInterface.getNetworkInterfaces()).forEach {

                    if (it != null && it.getName() != null && it.getName().equals("wlan0", ignoreCase = true)) {
                        val hardwareAddress = it.getHardwareAddress()
                        if (hardwareAddress == null) {
                            return "02:00:00:00:00:00"
                        }
                        val sb = StringBuilder()
                        for (b in hardwareAddress) {
                            // Masking with 255 turns signed bytes into 0..255. Example: byte -1
                            // becomes "FF:". The trailing colon is removed after the loop.
                            sb.append(String.format("%02X:", b.toInt() and 255))
                        }
                        if (sb.length > 0) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        return sb.toString()
                    }
                }
            } catch (th: Throwable) {
            }
            return "02:00:00:00:00:00"
        }

        /**
         * Returns a JSON object whose values are all strings. "ringermode" is "1" only when the
         * ringer mode is 0 (silent), and the other keys hold the current volumes of streams 0 to
         * 4. If a call throws partway, the keys added so far are still returned.
         */
        @JvmStatic
        fun getAudioVolumes(context: Context): String? {
            val jSONObject = JSONObject()
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                val i = if (audioManager.ringerMode == 0) 1 else 0
                val streamVolume = audioManager.getStreamVolume(0)
                val streamVolume2 = audioManager.getStreamVolume(1)
                val streamVolume3 = audioManager.getStreamVolume(2)
                val streamVolume4 = audioManager.getStreamVolume(3)
                val streamVolume5 = audioManager.getStreamVolume(4)
                jSONObject.put("ringermode", i.toString())
                jSONObject.put("call", streamVolume.toString())
                jSONObject.put("system", streamVolume2.toString())
                jSONObject.put("ring", streamVolume3.toString())
                jSONObject.put("music", streamVolume4.toString())
                jSONObject.put("alarm", streamVolume5.toString())
            } catch (unused: Throwable) {
            }
            return jSONObject.toString()
        }

        /**
         * Returns "0:0" when the keyguard is not secure. Otherwise it returns "1:" followed by the
         * newest lastModified time of the five listed files. File.lastModified gives 0 for a
         * missing or unreadable file, so "1:0" means none could be read. Any Throwable gives "".
         */
        @JvmStatic
        fun getLockScreenSignature(context: Context): String? {
            try {
                val keyguardManager: KeyguardManager = context.getSystemService("keyguard") as KeyguardManager
                if (!keyguardManager.isKeyguardSecure) {
                    return "0:0"
                }
                val files = arrayOf(File("/data/system/password.key"), File("/data/system/gesture.key"), File("/data/system/gatekeeper.password.key"), File("/data/system/gatekeeper.gesture.key"), File("/data/system/gatekeeper.pattern.key"))
                var j = 0L
                for (file in files) {
                    // The -1 start only remains if lastModified itself throws; Math.max with j,
                    // which starts at 0, keeps the result non-negative.
                    var lastModified = -1L
                    try {
                        lastModified = file.lastModified()
                    } catch (ignored: Throwable) {
                    }
                    j = Math.max(lastModified, j)
                }
                return "1:$j"
            } catch (unused: Throwable) {
                return ""
            }
        }

        /**
         * Passing a null receiver returns the last sticky battery broadcast without registering
         * anything. Status 2 or 5 counts as "1", anything else as "0", and the level is appended.
         * Example: status 2 at level 80 gives "1:80". A null intent fails on !! and returns "".
         */
        @JvmStatic
        fun getBatteryStatus(context: Context): String {
            try {
                val intent = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                val intExtra = intent!!.getIntExtra("level", -1)
                val intExtra1 = intent.getIntExtra("status", -1)
                val i = if (intExtra1 != 2 && intExtra1 != 5) 0 else 1
                return StringBuilder().append(if (i != 0) "1" else "0").append(":").append(intExtra).toString()
            } catch (e: Throwable) {
                return ""
            }
        }

        /**
         * The boot instant is wall-clock time minus elapsed realtime, in milliseconds, rounded
         * down to a whole second but still in milliseconds. Example: 123456789 becomes
         * "123456000". Clock changes after boot shift the result.
         */
        @JvmStatic
        fun getBootTimeSeconds(): String? {
            return try {
                val currentTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                val sb = StringBuilder()
                val m: Long = 1000
                sb.append("" + (currentTimeMillis - (currentTimeMillis % m)))
                sb.toString()
            } catch (unused: Throwable) {
                ""
            }
        }

        /**
         * Block size is widened to Long before multiplying, because 4096 bytes times 1,000,000
         * blocks is 4,096,000,000, which overflows Int. Any failure gives "0".
         */
        @JvmStatic
        fun getAvailableInternalStorage(): String? {
            var j: Long
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)
                j = statFs.blockSize.toLong() * statFs.availableBlocks.toLong()
            } catch (unused: Throwable) {
                j = 0
            }
            return j.toString()
        }

        /**
         * Counts only while external storage is mounted. Any failure to get the directory or its
         * stats leaves the result at "0".
         */
        @JvmStatic
        fun getAvailableExternalStorage(): String? {
            var j: Long = 0
            try {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    var externalStorageDirectory: File? = null
                    try {
                        // The directory comes from a static Environment method found by
                        // reflection, with its name produced by CryptoUtils.decode at runtime. A
                        // lookup or invoke failure leaves the directory null.
                        externalStorageDirectory = Environment::class.java.getMethod(String(CryptoUtils.decode("Z2V0RXh0ZXJuYWxTdG9yYWdlRGlyZWN0b3J5"))).invoke(null) as File?
                    } catch (ignored: Exception) {
                    }
                    if (externalStorageDirectory != null) {
                        val statFs = StatFs(externalStorageDirectory.path)
                        j = statFs.blockSize.toLong() * statFs.availableBlocks.toLong()
                    }
                }
            } catch (unused: Throwable) {
            }
            return j.toString()
        }

        // Clamps to 0..255 without branching.
        @JvmStatic
        fun clampColorComponent(channel: Int): Int {
            // Examples: -5 masks to 0, becomes -255, and ends as 0. 300 becomes 45, masks to 0,
            // and ends as 255. 100 becomes -155, stays negative, and ends as 100.
            val shifted = (channel and (channel shr 31).inv()) - 255
            return (shifted and (shifted shr 31)) + 255
        }

        /**
         * Calls the setter named "set" plus the attribute name on the view's class, with an
         * argument built from values by attribute type. Colors need at least four entries (r, g,
         * b, a, each 0..1); other types read only values[0]. Missing or inaccessible setters are
         * logged, and exceptions thrown inside the setter are swallowed.
         */
        @JvmStatic
        fun applyInterpolatedValue(current: ConstraintAttribute, interpolated: View, values: FloatArray) {

            val cla = interpolated.javaClass
            val str4 = "set" + current.name

            try {
                when (current.type) {
                    ConstraintAttribute.AttributeType.INT_TYPE -> {
                        cla.getMethod(str4, Int::class.javaPrimitiveType)
                                .invoke(interpolated, values[0].toInt())
                    }
                    ConstraintAttribute.AttributeType.FLOAT_TYPE -> {
                        cla.getMethod(str4, Float::class.javaPrimitiveType)
                                .invoke(interpolated, values[0])
                    }
                    ConstraintAttribute.AttributeType.COLOR_DRAWABLE_TYPE -> {
                        val method = cla.getMethod(str4, Drawable::class.java)
                        // Color channels are treated as linear and gamma-encoded with exponent
                        // 1/2.2 before scaling to 0..255, while alpha is scaled linearly. Example:
                        // 0.5 becomes about 0.7297, then 186, while alpha 0.5 becomes 127.
                        val pow = 1.0 / 2.2
                        val m = clampColorComponent((values[0].toDouble().pow(pow).toFloat() * 255.0f)
                                .toInt())
                        val m2 = clampColorComponent((values[1].toDouble().pow(pow).toFloat() * 255.0f)
                                .toInt())
                        val m3 = clampColorComponent((values[2].toDouble().pow(pow).toFloat() * 255.0f)
                                .toInt())
                        var m4 = clampColorComponent((values[3] * 255.0f).toInt())
                        val drawable = ColorDrawable()
                        // Packs the channels as ARGB: alpha in the top byte, then red, green,
                        // blue. The COLOR_TYPE branch below packs the same way but passes an Int
                        // instead of a ColorDrawable.
                        drawable.color = (m4 shl 24) or (m shl 16) or (m2 shl 8) or m3
                        method.invoke(interpolated, drawable)
                    }
                    ConstraintAttribute.AttributeType.COLOR_TYPE -> {
                        val method = cla.getMethod(str4, Int::class.javaPrimitiveType)
                        val pow = 1.0 / 2.2
                        val m5 = clampColorComponent((values[0].toDouble().pow(pow).toFloat() * 255.0f)
                                .toInt())
                        val m6 = clampColorComponent((values[1].toDouble().pow(pow).toFloat() * 255.0f)
                                .toInt())
                        val m7 = clampColorComponent((values[2].toDouble().pow(pow).toFloat() * 255.0f)
                                .toInt())
                        var m8 =
                                clampColorComponent((values[3] * 255.0f).toInt())
                        method
                                .invoke(interpolated, m7 or (m8 shl 24) or (m5 shl 16) or (m6 shl 8))
                    }
                    // This RuntimeException is not one of the caught types, so it reaches the
                    // caller.
                    ConstraintAttribute.AttributeType.STRING_TYPE -> throw RuntimeException(
                            "unable to interpolate strings " + current.name)
                    // Any value above 0.5 maps to true; exactly 0.5 gives false.
                    ConstraintAttribute.AttributeType.BOOLEAN_TYPE -> {
                        cla.getMethod(str4, Boolean::class.javaPrimitiveType)
                                .invoke(
                                        interpolated,
                                        values[0] > 0.5f
                                )
                    }
                    ConstraintAttribute.AttributeType.DIMENSION_TYPE -> {
                        cla.getMethod(str4, Float::class.javaPrimitiveType)
                                .invoke(interpolated, values[0])
                    }
                    else -> {
                    }
                }
            } catch (e: NoSuchMethodException) {
                Log.e("CustomSupport", "no method $str4 on View \"${SpanTextBuilder.getName(interpolated)}\"")
            } catch (e2: IllegalAccessException) {
                Log.e("CustomSupport", "cannot access method $str4 on View \"${SpanTextBuilder.getName(interpolated)}\"")
            } catch (e3: InvocationTargetException) {
            }
        }

        /**
         * A disabled sidebar is cancelled if installed and nothing more is done. A config value
         * other than 1 returns without touching an existing sidebar. Otherwise the sidebar is
         * installed once under the tag "sidebar" and then shown.
         */
        @JvmStatic
        fun showSidebar() {
            if (UserSession.isSidebarDisabled()) {
                val existing = FloatingX.controlOrNull("sidebar")
                existing?.cancel()
                return
            }
            if (UserSession.getConfig().show_sidebar != 1) {
                return
            }
            // The isInstalled check stops repeated calls from building a second XXSidebarView;
            // later calls only show the existing one.
            if (!FloatingX.isInstalled("sidebar")) {
                val app = MyApp.instance
                val view = XXSidebarView(app)
                val list4 = Arrays.asList<Class<out Activity>>(LoginActivity::class.java, StartActivity::class.java, GuideActivity::class.java,
                        Register1Activity::class.java, Register2Activity::class.java, Register3Activity::class.java, Replace1Activity::class.java,
                        Replace2Activity::class.java, Live06PlayLandscapeActivity::class.java)
                // It sits at the start edge, vertically centred, on every activity but the
                // sign-in, start and landscape live screens.
                val helper = FxAppHelper.builder()
                        .setContext(app)
                        .setTag("sidebar")
                        .setLayoutView(view)
                        .setGravity(FxGravity.LEFT_OR_CENTER)
                        .addInstallBlackClass(list4)
                        .build()
                FloatingX.install(helper)
            }
            FloatingX.control("sidebar").show()
        }

        /**
         * When every check passes, the text is the selling price formatted by
         * PriceFormatter.formatPrice.
         */
        @JvmStatic
        fun bindGoodsPrice(goods: Goods, view: TextView) {
            // Checks run in order: login, then price enabled, then no limit-buy message. The first
            // one that fails puts its fixed text in place of the price.
            if (!UserSession.isLoggedIn()) {
                view.text = "\u767b\u5f55\u53ef\u89c1"
                return
            }
            if (!goods.isPriceEnable()) {
                view.text = "\u5ba1\u6838\u4e2d"
                return
            }
            if (!TextUtils.isEmpty(goods.getLimit_buy_message())) {
                view.text = "\u7981\u552e"
                return
            }
            view.text = PriceFormatter.formatPrice(goods.getSellingPrice())
        }

        /**
         * view shows the current price and view1 the original price struck through. view1 is
         * hidden first, so every early branch leaves it hidden. Unlike bindGoodsPrice, the
         * limit-buy check comes after the prices are parsed.
         */
        @JvmStatic
        fun bindHomeGoodsPrice(goods: HomeXGoods, view: TextView, view1: TextView) {
            view1.visibility = 8
            if (!UserSession.isLoggedIn()) {
                view.text = "\u767b\u5f55\u53ef\u89c1"
            } else if (!goods.priceEnable) {
                view.text = "\u5ba1\u6838\u4e2d"
            } else {
                var d = 0.0
                var d1 = 0.0
                var current: HomeXGoods? = goods
                try {
                    val price = goods.getPrice()
                    // A blank or unparsable price becomes 0.0. The original price d stays 0.0 in
                    // the same cases, so it never shows.
                    d1 = if (price != null && price.trim { it <= ' ' }.isNotEmpty()) {
                        try {
                            java.lang.Double.parseDouble(price.trim { it <= ' ' })
                        } catch (e1: NumberFormatException) {
                            0.0
                        }
                    } else {
                        0.0
                    }
                    val yPrice = goods.getYPrice()
                    if (yPrice != null && yPrice.trim { it <= ' ' }.isNotEmpty()) {
                        try {
                            d = java.lang.Double.parseDouble(yPrice.trim { it <= ' ' })
                        } catch (e1: NumberFormatException) {
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                    current = null
                }
                // If reading the goods threw, current is null, and the price is still shown from
                // whatever values were parsed before the failure.
                if (current != null && current.priceEnable && !TextUtils.isEmpty(current.limit_buy_message)) {
                    view.text = "\u7981\u552e"
                } else {
                    view.text = PriceFormatter.priceFormat.format(d1)
                    // Clearing the paint flags removes a strikethrough left on view1 by an earlier
                    // call with the same view.
                    view1.paint.flags = 0
                    // The original price appears only when the current price is above 0.009 and
                    // the original is higher. Example: "12.50" and "20" show 20 with flags 17
                    // (strike-through plus anti-alias); "0" and "20" hide it.
                    if (d1 > 0.009 && d > d1) {
                        view1.text = PriceFormatter.priceFormat.format(d)
                        view1.paint.flags = 17
                        view1.visibility = 0
                    } else {
                        view1.visibility = 8
                    }
                }
            }
        }

        /**
         * Only a visible view (0) is animated. It slides 300 dp to the right and fades out over
         * 300 ms, and becomes GONE when the animation ends, so it takes no layout space
         * afterwards.
         */
        @JvmStatic
        fun hideSidebarView(view: View?) {
            if (view != null && view.visibility == 0) {
                view.animate().translationX(DensityUtils.dpToPx(300.0f).toFloat()).alpha(0.0f).setDuration(300L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view.visibility = View.GONE
                            }
                        }).start()
            }
        }

        @JvmStatic
        fun releasePoolingListeners(view: View) {
            // Each view of the tree (its own included) tells its pooling-container listeners,
            // kept in the view's tag, that it is released.
            view.callPoolingContainerOnRelease()
        }

        /**
         * Takes alternating names and values. An odd count throws IllegalArgumentException. Every
         * entry is trimmed, and each pair is checked before building. Example: ("Accept", "
         * text/plain ") yields the header Accept: text/plain.
         */
        @JvmStatic
        fun buildHeaders(vararg ss: String): Headers {
            if (ss.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Trimming works on a cloned array, so the caller's array keeps its untrimmed strings.
            // The null check covers Java callers that can pass null entries.
            @Suppress("UNCHECKED_CAST")
            val ss1 = ss.clone() as Array<String>
            for (i2 in ss1.indices) {
                val s: String? = ss1[i2]
                if (s == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                ss1[i2] = s.trim()
            }
            // Walking in steps of 2 pairs each name with the value that follows it; the even-count
            // check above keeps i + 1 in range.
            for (i in ss1.indices step 2) {
                val name = ss1[i]
                val value = ss1[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return Headers.headersOf(*ss1)
        }

        /**
         * A name must be non-empty and contain only '!' through '~' (0x21..0x7E), so spaces,
         * control characters and non-ASCII are rejected. Example: "X Token" fails with 0x20 at
         * index 1.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            val length = name.length
            var charAt: Char

            if (length == 0) {
                throw IllegalArgumentException(
                    "name is empty"
                )
            }
            var i = 0
            while (i < length) {
                charAt = name[i]
                if ('!' <= charAt && charAt < '\u007f') {
                    i++
                } else {
                    throw IllegalArgumentException(
                        HttpUtil.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name)
                    )
                }
            }
        }

        /**
         * A value may be empty and may contain tab and ' ' through '~'; anything else throws.
         * Example: "a\nb" fails with 0x0a at index 1.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            var charAt: Char
            var i = 0

            val length = value.length
            while (i < length) {
                charAt =
                    value[i]
                if (charAt != '\t') {
                    if (' ' <= charAt) {
                        if (charAt < '\u007f') {
                            i++
                            continue
                        }
                    }

                    // The offending value is added to the message only when
                    // HttpUtil.isSensitiveHeader does not flag the header name.
                    throw java.lang.IllegalArgumentException(
                        HttpUtil.format("Unexpected char %#04x at %d in %s value", charAt.code, i, name) + (if (HttpUtil.isSensitiveHeader(name)) "" else ": " + value)
                    )
                }
                i++
            }
        }

        /**
         * Decodes the first length bytes of data, downsampling by powers of two when maxSize is
         * not -1, then rotates the result to match the EXIF orientation. Failed decoding throws
         * ParserException; a failed EXIF read rethrows its exception.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(length: Int, maxSize: Int, data: ByteArray): Bitmap {
            var degrees = 0
            val options: BitmapFactory.Options?
            if (maxSize != -1) {
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var max = Math.max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                // Doubles the sample size until the halved longest side is at most maxSize.
                // Example: 4000 px with maxSize 1000 goes 2000, then 1000, giving inSampleSize 4.
                while (max > maxSize) {
                    options.inSampleSize *= 2
                    max /= 2
                }
            } else {
                options = null
            }
            val decoded: Bitmap? = BitmapFactory.decodeByteArray(data, 0, length, options)
            if (options != null) {
                // The sample size is set back to 1 only after decoding has used it; the options
                // object is not used again in this method.
                options.inSampleSize = 1
            }
            if (decoded == null) {
                throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
            }
            var bitmap: Bitmap = decoded
            // EXIF is read from the whole data array, not just the first length bytes used for
            // decoding.
            val stream: InputStream = ByteArrayInputStream(data)
            val exif = try {
                ExifInterface(stream)
            } catch (e: Throwable) {
                try {
                    stream.close()
                } catch (e1: Throwable) {
                }
                throw e
            }
            stream.close()
            // Orientations 3 and 4 rotate 180, 5 and 8 rotate 270, and 6 and 7 rotate 90. Only the
            // rotation is applied, and any other value, such as 2, leaves the bitmap unrotated.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                3, 4 -> degrees = 180
                5, 8 -> degrees = 270
                6, 7 -> degrees = 90
                else -> {
                }
            }
            if (degrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                // createBitmap with the rotation matrix returns a new bitmap; for 90 or 270
                // degrees its width and height are swapped from the decoded one.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }
    }

}
