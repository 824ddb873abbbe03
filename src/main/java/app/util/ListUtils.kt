/*
 * Gathers unrelated helpers in one singleton object: small map and list builders,
 * serialization-based deep copies, file and system-property config access, request parameter
 * assembly, and a few Android view and emoji-font utilities. buildSessionParams and
 * buildQueryParams both start from callback.source.copy(), pass it through appendNetworkParams
 * (queries also through appendActivityParams), add fixed keys, then append ResultParams.defaults
 * and return the string form. netType is state shared between calls: buildSessionParams refreshes
 * it from incoming parameters and appendNetworkParams falls back on it, so later requests can
 * reuse the last network type seen. VersionCache is filled on the first session build and reused
 * after that. The map builders return the shared EmptyMap for no entries, a singleton map for one
 * entry (pairsToMap, toMapOrEmpty) and a LinkedHashMap beyond that.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import com.fendenix.yaohs.R
import com.fendenix.yaohs.bean.base.XXTabBean
import com.fendenix.yaohs.tools.item_goods.CommonHelper
import com.google.common.base.Preconditions
import com.iflytek.cloud.Setting.LOG_LEVEL
import com.iflytek.msc.MSC
import com.iflytek.msc.MSCSessionInfo
import app.codec.ActionRouter
import session.UserSession
import app.device.DeviceIds
import app.device.DeviceInfo
import keyboard.KeyboardUtils
import app.log.AppLog
import app.params.PayPresenter
import pay.FuPayCallback
import androidx.core.provider.FontRequest
import app.request.RequestInfo
import app.result.ResultParams
import reveal.anim.CircularRevealProperty
import reveal.anim.CircularRevealWidget
import reveal.anim.RevealInfo
import reveal.anim.RevealInfoEvaluator
import app.rules.Group
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechError
import app.speech.SpeechEngine
import app.version.VersionCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Collections
import java.util.LinkedHashMap

object ListUtils {
    /**
     * Network type kept across calls: buildSessionParams overwrites it with a request's "net_type"
     * value, keeping the old value when that key is absent, and appendNetworkParams uses it when
     * the parameters carry none.
     */
    var netType: String? = null

    var defaultValue = ""

    /**
     * Picks the result by size: no pairs give the shared EmptyMap, one pair an immutable singleton
     * map, and more a LinkedHashMap presized by mapCapacity. With duplicate keys the later value
     * wins, e.g. [(a,1),(a,2)] gives {a=2}. The 0 and 1 cases are unmodifiable.
     */
    fun pairsToMap(pairs: ArrayList<Pair<Any?, Any?>>): Map<Any?, Any?> = when (pairs.size) {
        0 -> emptyMap()
        1 -> pairs[0].let { entry ->
            Collections.singletonMap(entry.first, entry.second)
        }

        else -> pairs.toMap(LinkedHashMap<Any?, Any?>(mapCapacity(pairs.size)))
    }

    /**
     * Same size tiers as pairsToMap; one entry is copied into a singleton map and two or more into
     * a fresh LinkedHashMap, so later changes to the argument never show through the result.
     */
    fun toMapOrEmpty(map: LinkedHashMap<Any?, Any?>): Map<Any?, Any?> = when (map.size) {
        0 -> emptyMap()
        1 -> map.entries.iterator().next().let { entry ->
            Collections.singletonMap(entry.key, entry.value)
        }

        else -> map.copyToLinkedMap()
    }

    /**
     * Copies into a new LinkedHashMap that keeps the source's iteration order.
     */
    fun Map<Any?, Any?>.copyToLinkedMap(): LinkedHashMap<Any?, Any?> = LinkedHashMap(this)

    /**
     * Builds the session parameter string from the request parameters, network,
     * version, device and log settings.
     *
     * @param context  Android Context
     * @param callback request whose parameters are copied
     * @return session parameter string
     */
    fun buildSessionParams(
        context: Context?,
        callback: RequestInfo
    ): String {
        // A null context fails before anything is read or cached, with SpeechError code 20012.
        if (context == null) throw SpeechError(20012)
        val sessionParams = callback.source.copy()
        // Refreshed before appendNetworkParams runs, so a request that carries "net_type" also
        // sets the fallback for later requests that lack it.
        netType = sessionParams.getOrDefault("net_type", netType)
        appendNetworkParams(context, sessionParams)
        sessionParams.put("timeout", "20000", false)
        sessionParams.put("auth", "1", false)
        // The version string is rebuilt only when none is cached or the native part is still "0";
        // once both are set, later calls reuse VersionCache.fullVersion.
        if (TextUtils.isEmpty(VersionCache.fullVersion)
            || "0".equals(VersionCache.mscVersion, ignoreCase = true)
        ) {
            // The prefix is "4.6.1142." for the MSC engine and "4.5.1142." for any other engine.
            val version = StringBuilder("4.")
                .append(if (SpeechEngine.MSC == SpeechEngine.engineType) "6" else "5")
                .append(".1142.")
            // Only a "0" native part triggers a query of the loaded library; request and reply use
            // gb2312, and the text after the reply's last dot becomes mscVersion. E.g. a reply
            // "a.b.c.1234" stores "1234" and, with the MSC engine, gives fullVersion
            // "4.6.1142.1234". A reply with no dot, or ending in one, leaves "0" in place.
            if ("0".equals(VersionCache.mscVersion, ignoreCase = true)) {
                try {
                    if (MSC.isLoaded()) {
                        val ret_info = MSCSessionInfo()
                        val version_info =
                            MSC.QMSPGetVersion("ver_msc".toByteArray(charset("gb2312")), ret_info)
                        val infoName = String(version_info, charset("gb2312"))
                        AppLog.info("get msc full version name: $infoName")
                        val index = infoName.lastIndexOf(".")
                        if (index >= 0 && infoName.length > index + 1) {
                            VersionCache.mscVersion = infoName.substring(index + 1)
                        }
                    } else {
                        AppLog.error("get msc version msc is not load.")
                    }
                } catch (e: Throwable) {
                    AppLog.error("get msc version exception:")
                    AppLog.printTrace()
                }
            }
            // Appended even after a failed query, so fullVersion may end in "0"; because
            // mscVersion is still "0", the next call rebuilds it.
            VersionCache.fullVersion = version.append(VersionCache.mscVersion).toString()
        }
        sessionParams.put("msc.ver", VersionCache.fullVersion, true)
        sessionParams.put("mac", DeviceInfo.sessionInfo(context)["net.mac"], false)
        sessionParams.put("dvc", getDeviceKey(context), false)
        sessionParams.put("unique_id", DeviceIds.uniqueId(context), true)
        // Extra device info is written straight into sessionParams.map rather than through put.
        sessionParams.map.putAll(DeviceInfo.extraInfo(context).map)
        // Log keys are added only while logging is on; an empty log path falls back to
        // "/sdcard/msc/msc.log", and its directory is created before the path is handed on.
        if (Setting.getLogLevel() != LOG_LEVEL.none) {
            var logPath = Setting.getLogPath()
            if (TextUtils.isEmpty(logPath)) {
                logPath = "/sdcard/msc/msc.log"
            }
            val lvl: Int = when (Setting.getLogLevel()) {
                LOG_LEVEL.detail -> 31
                LOG_LEVEL.normal -> 15
                LOG_LEVEL.low -> 7
                else -> -1
            }
            ensureDirectory(logPath)
            sessionParams.put("log", logPath, true)
            sessionParams.put("lvl", lvl.toString() + "", true)
            sessionParams.put("output", "1", false)
        }
        sessionParams.addAll(ResultParams.defaults)
        return sessionParams.toString()
    }

    /**
     * Clears the given system property and, when the session check passes, deletes the
     * matching file under ".SystemConfig" on external storage.
     *
     * @return "" if the check fails or the file was deleted, otherwise null
     */
    fun deleteConfigFile(appId: String): String? {
        // A failure to clear the property is ignored and does not stop the file step.
        try {
            System.clearProperty(appId)
        } catch (ignore: Throwable) {
        }
        var cfgFile: String? = ""
        // Past the check, the result is "" only if the file existed; unmounted storage, a missing
        // file or an exception all end at null.
        if (UserSession.isValid("")) {
            val inbuild_path = CommonHelper.appendTwo(File.separator, appId, StringBuilder(".SystemConfig"))
            try {
                if (KeyboardUtils.isMounted()) {
                    val mnt = Environment.getExternalStorageDirectory().absolutePath
                    val ext_build_cfg = File(mnt, inbuild_path)
                    if (ext_build_cfg.exists()) {
                        ext_build_cfg.delete()
                        // Reached whenever the file existed, whatever delete() reported.
                        return cfgFile
                    }
                }
            } catch (ignore: Exception) {
            }
            cfgFile = null
        }
        return cfgFile
    }

    /**
     * Compares po bytes, origin from index oo against pattern from index toffset; po of 0 gives
     * true, and a range running past either array throws ArrayIndexOutOfBoundsException. Example:
     * origin [1,2,3], oo 1, pattern [9,2,3], toffset 1, po 2 compares 2=2 and 3=3 and returns
     * true.
     */
    fun regionMatches(origin: ByteArray, oo: Int, toffset: Int, pattern: ByteArray, po: Int): Boolean {
        for (i in 0 until po) {
            if (origin[oo + i] != pattern[toffset + i]) {
                return false
            }
        }
        return true
    }

    /**
     * Returns null only for a missing file. Lines are joined with no separator, since readLine
     * drops terminators, so "a\nb" reads as "ab"; an IOException midway returns the text read so
     * far.
     */
    fun readTextFile(filePath: String?, fileName: String?): String? {
        val result = StringBuilder()
        val file = File(filePath, fileName)
        if (!file.exists()) {
            return null
        }
        try {
            BufferedReader(
                InputStreamReader(FileInputStream(file), "UTF-8")
            ).use { reader ->
                var lineTxt: String?
                while (reader.readLine().also { lineTxt = it } != null) {
                    result.append(lineTxt)
                }
            }
        } catch (ignore: IOException) {
        }
        return result.toString()
    }

    /**
     * Puts "act_name" as an empty string; an exception from the permission lookup is swallowed
     * before that.
     */
    fun appendActivityParams(
        context: Context,
        sessionParams: PayPresenter
    ) {
        val infoKeys = DeviceInfo.infoKeys
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            context.packageManager
                .checkPermission(
                    "android.permission.GET_TASKS",
                    context.packageName
                )
        } catch (err: Exception) {
        }
        sessionParams.put("act_name", "", true)
    }

    /**
     * Builds the query parameter string from the request parameters, network and
     * activity settings.
     *
     * @param context  Android Context
     * @param callback request
     * @return string
     */
    fun buildQueryParams(context: Context?, callback: RequestInfo): String {
        // A null context gets through appendNetworkParams but throws NullPointerException at
        // appendActivityParams; the shared netType is read here but never refreshed.
        val sessionParams = callback.source.copy()
        appendNetworkParams(context, sessionParams)
        appendActivityParams(context!!, sessionParams)
        sessionParams.put("ssm", "1", false)
        sessionParams.put("result_type", "json", false)
        // rse and text_encoding take the request's own value when present and default to "utf-8".
        sessionParams.put("rse", callback.source.getOrDefault("rse", "utf-8"), false)
        sessionParams.put("text_encoding", callback.source.getOrDefault("text_encoding", "utf-8"), false)
        sessionParams.addAll(ResultParams.defaults)
        return sessionParams.toString()
    }

    // Hash map capacity that holds expectedSize entries at the default load factor.
    fun mapCapacity(expectedSize: Int): Int = when {
        // Negative sizes pass through unchanged, so the LinkedHashMap constructor rejects them; 0
        // to 2 get one extra slot; larger sizes are divided by 0.75 plus 1, e.g. 5 gives 7.67
        // truncated to 7; from 2^30 upward the result is Int.MAX_VALUE.
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * A null or empty name does nothing. A name ending in "/" is created as a directory itself;
     * otherwise its parent is, e.g. "/sdcard/msc/msc.log" creates "/sdcard/msc".
     */
    fun ensureDirectory(filename: String?) {
        if (TextUtils.isEmpty(filename)) {
            return
        }
        var file = File(filename!!)
        if (!filename.endsWith("/")) {
            file = file.parentFile
        }
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * net_type is chosen in this order: the cached netType when the parameters lack one and the
     * cache is non-empty, "none" without a context or without an active network, else the APN name
     * from ActionRouter. In the subtype, commas, newlines and spaces become "|", e.g. "LTE, 4G"
     * becomes "LTE||4G", and an empty subtype is put as null. If the lookup throws, the error is
     * logged and this method adds no net_type.
     */
    fun appendNetworkParams(context: Context?, sessionParams: PayPresenter) {
        // net_type
        if (TextUtils.isEmpty(sessionParams["net_type"]) && !TextUtils.isEmpty(netType)) {
            sessionParams.put("net_type", netType, false)
        } else if (context == null) {
            sessionParams.put("net_type", "none", false)
        } else {
            try {
                val manager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = manager.activeNetworkInfo
                if (info == null) {
                    sessionParams.put("net_type", "none", false)
                } else {
                    sessionParams.put("net_type", ActionRouter.getApnName(info), false)
                    val subtype = ActionRouter.getNetworkSubtype(info)
                    sessionParams.put(
                        "net_subtype",
                        if (TextUtils.isEmpty(subtype)) null else subtype!!.replace("[,\n ]".toRegex(), "|"),
                        false
                    )
                }
            } catch (e: SecurityException) {
                AppLog.warn("appendNetProxyParam exceptoin: " + e.localizedMessage)
            } catch (e: Throwable) {
                AppLog.printTrace()
            }
        }
    }

    /**
     * The infix or binds tighter than <, and offset or byteCount is negative exactly when either
     * sign bit is set, so one comparison covers both. Example: size 10, offset 4, byteCount 7
     * fails because 10 - 4 = 6 < 7, while byteCount 6 passes.
     */
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Accepts only 0..255, since any higher bit or a negative sign survives the shift; 200 returns
     * the byte -56, and 256 throws IllegalArgumentException.
     */
    fun Long.checkedToByte(): Byte {
        Preconditions.checkArgument(this shr 8 == 0L, "out of range: %s", this)
        return toInt().toByte()
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
        if (value < min) {
            return min
        } else if (value > max) {
            return max
        }
        return value
    }

    /**
     * Round-trips the bean through Java serialization to get a separate object graph; the bean and
     * everything it references must be Serializable, otherwise NotSerializableException, an
     * IOException, makes the result null.
     */
    fun deepCopy(`object`: XXTabBean): Any? {
        try {
            // serialize to bytes
            val baos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(baos)
            oos.writeObject(`object`)
            oos.flush()
            // read a new object back from the bytes
            val bais = ByteArrayInputStream(baos.toByteArray())
            val ois = ObjectInputStream(bais)
            return ois.readObject()
        } catch (e: IOException) {
        } catch (e: ClassNotFoundException) {
        }
        return null
    }

    fun createEmojiFontConfig(context: Context?): FontRequestEmojiCompatConfig? {
        val sdkUtils = FuPayCallback(2)
        val packageManager = context!!.packageManager

        Preconditions.checkNotNull(packageManager,
            "Package manager required to locate emoji font provider")

        val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val queryIntentContentProviders =
            packageManager.queryIntentContentProviders(fontProviderIntent, 0)
        var defaultResInfo: ProviderInfo? = null
        // Takes the first content provider answering the LOAD_EMOJI_FONT intent whose app has the
        // FLAG_SYSTEM bit set; entries without provider info are skipped, and no match returns
        // null.
        for (resolveInfo in queryIntentContentProviders) {
            var providerInfo = resolveInfo.providerInfo
            if (providerInfo == null) {
                continue
            }
            var applicationInfo = providerInfo.applicationInfo
            if (applicationInfo != null && applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM
                == ApplicationInfo.FLAG_SYSTEM
            ) {
                defaultResInfo = providerInfo
                break
            }
        }
        if (defaultResInfo == null) return null // No system emoji font provider.

        try {
            val providerAuthority = defaultResInfo.authority
            val providerPackage = defaultResInfo.packageName

            // Every signature of the provider's package goes into one certificate set, which
            // FontRequest takes as a list of lists; a NameNotFoundException is logged through
            // Log.wtf and gives null.
            val packageSignatures = sdkUtils.getSignatures(packageManager, providerPackage)
            val signatureList = ArrayList<ByteArray>()
            for (packageSignature in packageSignatures) {
                signatureList.add(packageSignature.toByteArray())
            }
            val signatures = Collections.singletonList<List<ByteArray>>(signatureList)
            val fontRequest = FontRequest(providerAuthority,
                providerPackage, "emojicompat-emoji-font", signatures)
            return FontRequestEmojiCompatConfig(context, fontRequest)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            return null
        }
    }

    fun mergeGroups(
        g1: Group?,
        ruleNames: Array<String>?,
        targetRules: Map<String, Group?>,
    ): Group? {
        // With g1 null: null names give null, one name returns that target group itself (null if
        // absent), several names add each looked-up group, null for unknown names, to a new Group,
        // and an empty array gives null. With g1 set, each named group is added to g1, which is
        // modified and returned; null or empty names return g1 unchanged. Example: g1 null, names
        // ["a","b"] gives a new Group holding targetRules["a"] and targetRules["b"].
        if (g1 == null) {
            if (ruleNames == null) {
                return null
            } else if (ruleNames.size == 1) {
                return targetRules[ruleNames[0]]
            } else if (ruleNames.size > 1) {
                val returnGroup = Group()
                for (ruleName in ruleNames) {
                    returnGroup.add(targetRules[ruleName])
                }
                return returnGroup
            }
        } else {
            if (ruleNames != null && ruleNames.size == 1) {
                g1.add(targetRules[ruleNames[0]])
                return g1
            } else if (ruleNames != null && ruleNames.size > 1) {
                for (ruleName in ruleNames) {
                    g1.add(targetRules[ruleName])
                }
                return g1
            }
        }
        return g1
    }

    /**
     * Lookups through ViewTreeSavedStateRegistryOwner.get from this view or any of its descendants
     * then find this owner.
     */
    fun setSavedStateRegistryOwner(view: View, savedStateRegistryOwner: SavedStateRegistryOwner) {
        ViewTreeSavedStateRegistryOwner.set(view, savedStateRegistryOwner)
    }

    /**
     * A null context gives the text "null", not a null reference. Otherwise IMSI and IMEI are
     * joined with "|"; a missing value becomes "null" in the string, so two missing values give
     * "null|null", 9 characters, and anything under 10 characters switches to the MAC address. A
     * missing or empty MAC gives null.
     */
    fun getDeviceKey(context: Context?): String? {
        if (null == context) {
            return "null"
        }
        //IMSI，IMEI，MAC
        val sessionParams = DeviceInfo.sessionInfo(context)
        var devKey: String? = sessionParams["os.imsi"] + "|" + sessionParams["os.imei"]
        if (devKey!!.length < 10) {
            devKey = sessionParams["net.mac"]
        }
        return if (TextUtils.isEmpty(devKey) || devKey!!.isEmpty()) null else devKey
    }

    /**
     * Creates a circular reveal animation from the widget's current radius to endRadius.
     */
    fun createRevealAnimator(e: CircularRevealWidget, centerX: Float, centerY: Float, endRadius: Float): AnimatorSet {
        val revealAnim = ObjectAnimator.ofObject(
            e,
            CircularRevealProperty.CIRCULAR_REVEAL,
            RevealInfoEvaluator.INSTANCE,
            RevealInfo(
                centerX,
                centerY,
                endRadius
            )
        )
        // The widget must already hold a RevealInfo, or checkNotNull throws IllegalStateException,
        // and it must also be a View, or the cast below throws ClassCastException.
        val revealInfo = e.getRevealInfo()
        val currentRadius = checkNotNull(revealInfo) {
            ("Caller must set a non-null RevealInfo before calling this.")
        }.radius
        // The framework clip starts at the widget's current radius; centre coordinates are
        // truncated to whole pixels.
        val circularRevealAnim = ViewAnimationUtils.createCircularReveal(
            e as View,
            centerX.toInt(),
            centerY.toInt(),
            currentRadius,
            endRadius
        )
        // The property animation and the clip run together; the set is returned unstarted.
        val set = AnimatorSet()
        set.playTogether(revealAnim, circularRevealAnim)
        return set
    }

    /**
     * Returns the one shared EmptyMap object, so every empty result from these builders is the
     * same instance.
     */
    fun emptyMap(): Map<Any?, Any?> = EmptyMap

    /**
     * Prints the message and a "Reported exception:" line to standard error.
     *
     * @param msg the message.
     * @param `t` the reported throwable; it is not printed.
     */
    fun reportError(msg: String, `t`: Throwable?) {
        val err = System.err
        err.println(msg)
        err.println("Reported exception:")
    }

    fun logInfo(msg: String) {
        // Writes to standard error with an "SLF4J: " prefix, e.g. "SLF4J: ready".
        System.err.println("SLF4J: $msg")
    }

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /**
     * Same as isNullOrEmpty: a null collection counts as empty.
     */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = isNullOrEmpty(collection)

    /**
     * A new list holding the elements in iteration order; a null collection gives an empty list.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toList(collection: Collection<*>?): List<T> =
        if (collection == null) ArrayList() else ArrayList(collection as Collection<T>)

    /**
     * partition and split both delegate to chunked; the cast only relabels the element type and
     * checks no elements.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> partition(length: Int, list: List<T>): ArrayList<List<T>> = chunked(length, list) as ArrayList<List<T>>

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> split(length: Int, list: List<T>): ArrayList<List<T>> = chunked(length, list) as ArrayList<List<T>>

    /**
     * A deep copy made by serialization; null when the list is null or cannot be copied.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> copyOf(list: List<T>?): List<T>? = if (list == null) null else deepCopyList(list) as List<T>?

    @JvmStatic
    fun copy(`object`: XXTabBean): Any? = deepCopy(`object`)

    /**
     * Delegates to readTextFile, so lines come back joined without separators.
     */
    @JvmStatic
    fun readFile(filePath: String?, fileName: String?): String? = readTextFile(filePath, fileName)

    /**
     * A stored config value: the system property of that name, else the file of that name under
     * ".SystemConfig" on mounted external storage (null when neither holds it).
     */
    @JvmStatic
    fun read(key: String): String? {
        // An empty property counts as unset, and any Throwable from the property lookup is
        // ignored, falling through to the file.
        try {
            val property = System.getProperty(key)
            if (!TextUtils.isEmpty(property)) {
                return property
            }
        } catch (ignore: Throwable) {
        }
        if (KeyboardUtils.isMounted()) {
            val dir = File(Environment.getExternalStorageDirectory(), ".SystemConfig")
            return readTextFile(dir.absolutePath, key)
        }
        return null
    }

    /**
     * A null receiver counts as empty, since the extension can be called on null.
     */
    fun List<*>?.isNullOrEmptyList(): Boolean = this == null || size == 0

    /**
     * Unlike pairsToMap, a single pair also gets a LinkedHashMap, so only the empty case returns
     * the shared EmptyMap.
     */
    fun mapOf(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> =
        if (pairs.size > 0) pairs.toMap(LinkedHashMap<Any?, Any?>(mapCapacity(pairs.size))) else emptyMap()

    /**
     * Same round trip as deepCopy, but any Exception, including a non-serializable element, gives
     * null. The streams are closed in reverse order in finally, and an IOException while closing
     * is ignored and skips the remaining closes.
     */
    fun deepCopyList(listToCopy: List<*>): List<*>? {
        val bo = ByteArrayOutputStream()
        var out: ObjectOutputStream? = null
        var bi: ByteArrayInputStream? = null
        var input: ObjectInputStream? = null
        try {
            //First step: object-byte stream
            out = ObjectOutputStream(bo)
            out.writeObject(listToCopy)
            //Step 2: Byte stream-object
            bi = ByteArrayInputStream(bo.toByteArray())
            input = ObjectInputStream(bi)
            return input.readObject() as List<*>
        } catch (e: Exception) {
            return null
        } finally {
            try {
                input?.close()
                bi?.close()
                out?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * length must be above zero. Splits the list into consecutive chunks, the last possibly
     * shorter: 5 elements with length 2 give [e0,e1], [e2,e3], [e4]. Each chunk is copied out of
     * subList, so it stays valid if the input changes later; an empty input gives an empty result.
     */
    fun chunked(length: Int, `in`: List<*>): ArrayList<List<*>> {
        val result = ArrayList<List<*>>()
        val inSize = `in`.size
        var start = 0
        while (start < inSize) {
            val end = start + length
            result.add(ArrayList(`in`.subList(start, Math.min(inSize, end))))
            start = end
        }
        return result
    }
}
