/*
 * Bundles unrelated helpers in one class keyed by kind. Each constructor sets kind and the three
 * shared fields c, d and b, and each method casts those fields to the types its kind stores, so
 * calling a method on an object of another kind throws ClassCastException. Kind 2 serves a FLAC
 * timestamp search through searchForTimestamp and findNextFrame. Kind 4 forwards format changes to
 * listeners, kind 5 serves cursor lookups through get, and createFromXml builds kind 1 from a
 * color resource.
 */
package com.google.android.material.slider

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import android.view.View

import android.os.Handler
import android.util.Pair

import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.FlacFrameReader
import androidx.media3.extractor.FlacFrameReader.SampleNumberHolder
import androidx.media3.extractor.FlacStreamMetadata

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.Protocol

import org.xmlpull.v1.XmlPullParserException

/**
 * Field kind records which constructor built the object, and the meaning of c, d and b follows from
 * it. 1 means shader, colors and default color, 3 means protocol, status code and message, and 5
 * means a SparseArray with a cursor in b.
 */
class MergedLibraryObject {

    /**
     * Set once by the constructor that built the object: 0 for view, attributes and int, 2 for
     * FLAC search, 4 for listeners, plus the kinds described above.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 0 stores the View in d, the attributes in c and the int in b; no method here reads a
     * kind 0 object.
     */
    constructor(d: View, c1: AttributeSet?, b: Int) {
        this.kind = 0
        this.d = d
        this.c = c1
        this.b = b
    }

    constructor(k: Protocol, p1: Int, p2: String) {
        this.kind = 3
        this.c = k
        this.b = p1
        this.d = p2
    }


    /**
     * Kind 4 keeps (Handler, listener) pairs in d, the window index passed to each listener in b,
     * and the media period id, possibly null, in c.
     */
    constructor(list: CopyOnWriteArrayList<*>, p1: Int, c: MediaSource.MediaPeriodId?) {
        this.kind = 4
        this.d = list
        this.b = p1
        this.c = c
    }

    /**
     * b=-1 marks the cursor as not yet placed, and get resets it to 0.
     */
    constructor(d: Consumer<*>) {
        this.kind = 5
        this.c = SparseArray<Any>()
        this.d = d
        this.b = -1
    }

    /**
     * Every method reads c and d through a cast to the type its kind stored. b is a var only
     * because kind 5 moves its cursor in it.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    var b: Int

    /**
     * Kind 2 keeps the stream metadata in c and, in b, the 2-byte frame-start value that
     * findNextFrame compares against. d is a SampleNumberHolder reused by every header parse.
     */
    constructor(c1: FlacStreamMetadata, p1: Int) {
        this.kind = 2
        this.c = c1
        this.b = p1
        this.d = SampleNumberHolder()
    }

    constructor(gradient: Shader?, colorStateList: ColorStateList?, i: Int) {
        this.kind = 1
        this.c = gradient
        this.d = colorStateList
        this.b = i
    }

    /**
     * Has no body, because findNextFrame reads the input's positions afresh on each call and keeps
     * nothing for a seek to reset.
     */
    fun onSeekFinished() {

    }

    /**
     * Reads the sample number l2 of the frame at or after the input position, whose start is m,
     * then skips ahead and reads the next frame's l1 at m1. Example with frames starting at
     * samples 4096 and 8192: target 5000 is found at m, target 9000 is underestimated from 8192 at
     * m1, and target 3000 is overestimated from 4096 at q1.
     */
    @Throws(IOException::class)
    fun searchForTimestamp(q: ExtractorInput, i: Long): BinarySearchSeeker.TimestampSearchResult {
        val q1 = q.position
        val l2 = findNextFrame(q)
        val m = q.peekPosition
        // The max with 6 covers a minFrameSize of 0, which FLAC uses when the minimum is unknown.
        // The skip keeps the second search from finding the same frame again.
        q.advancePeekPosition(Math.max(6, (this.c as FlacStreamMetadata).minFrameSize))
        val l1 = findNextFrame(q)
        val m1 = q.peekPosition
        if (l2 <= i && l1 > i) {
            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(m)
        }
        if (l1 <= i) {
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(l1, m1)
        }
        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(l2, q1)
    }

    /**
     * Scans byte by byte from the peek position for a 2-byte value equal to b whose following
     * header FlacFrameReader accepts. It returns that frame's sample number and leaves the peek
     * position at the frame's start.
     */
    @Throws(IOException::class)
    fun findNextFrame(q: ExtractorInput): Long {
        var c1: FlacStreamMetadata
        var d: SampleNumberHolder
        while (true) {
            val m = q.peekPosition
            // A candidate start needs more than 6 bytes left before the input's end, or the scan
            // stops.
            val l = q.length - 6
            d = this.d as SampleNumberHolder
            c1 = this.c as FlacStreamMetadata
            if (m >= l) {
                break
            }
            val m1 = q.peekPosition
            val buffer = ParsableByteArray(17)
            q.peekFully(buffer.data, 0, 2)
            // readUnsignedShort reads the two bytes big-endian, so b must hold the frame-start
            // value in that order.
            val h = buffer.readUnsignedShort()
            val b = this.b
            if (h == b) {
                // Peek up to 15 more bytes after the 2-byte sync code, stopping at end of input.
                var read = 0
                while (read < 15) {
                    // q.h can return fewer bytes than asked, so this keeps peeking until 15 bytes
                    // are read. A result of -1 means end of input.
                    val count = q.peek(buffer.data, 2 + read, 15 - read)
                    if (count == -1) {
                        break
                    }
                    read += count
                }
                // Buffer length becomes the sync code plus the bytes actually peeked. At most
                // 2+15=17, the size of buffer.
                buffer.setLimit(read + 2)
                buffer.setPosition(0)
                // Resets the peek and moves the read position back to m1, the candidate's start,
                // whether or not the check passes.
                q.resetPeekPosition()
                q.advancePeekPosition((m1 - q.position).toInt())
                // The holder d receives a sample number only when the check passes. A failed check
                // goes on one byte past m1.
                if (FlacFrameReader.checkAndReadFrameHeader(buffer, c1, b, d)) {
                    break
                }
            } else {
                q.resetPeekPosition()
                q.advancePeekPosition((m1 - q.position).toInt())
            }
            // Both the no-match branch and a failed header check reset to m1 first, so this step
            // always moves exactly one byte past the candidate.
            q.advancePeekPosition(1)
        }
        // The loop ends either on a match or near the end, and this same bound tells the two
        // apart. At the end it moves the peek position to the input's end and reports
        // totalSamples, as if a frame began past the last one.
        if (q.peekPosition >= q.length - 6) {
            q.advancePeekPosition((q.length - q.peekPosition).toInt())
            return c1.totalSamples
        }
        return d.sampleNumber
    }

    // Each listener hears of the changed downstream format on its own handler's thread.
    @Suppress("UNCHECKED_CAST")
    fun downstreamFormatChanged(c: MediaLoadData) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the loop don't change this pass.
        for (a in this.d as CopyOnWriteArrayList<Pair<Handler, MediaSourceEventListener>>) {
            val bVar = c
            val b = a.second
            val task = Runnable { b.onDownstreamFormatChanged(this.b, this.c as MediaSource.MediaPeriodId?, bVar) }
            // postOrRun runs the task at once when already on that handler's thread, and posts it
            // otherwise.
            Util.postOrRun(
                a.first,
                task
            )
        }
    }

    /**
     * Moves the cursor from where it last was to the entry with the largest key not above j,
     * stepping down and then up, so nearby repeated lookups take few steps. Example: keys 0, 10
     * and 20 with the cursor at 2 and j=15 step down to 1, since 15 < 20, and return valueAt(1).
     */
    @Suppress("UNCHECKED_CAST")
    fun get(j: Int): Any? {
        if (this.b == -1) {
            this.b = 0
        }
        val sparseArray = (this.c as SparseArray<Any?>)
        // A j below the smallest key stops at index 0 and returns that entry's value. The array
        // must hold at least one entry, because keyAt and valueAt index it directly.
        while (this.b > 0 && j < sparseArray.keyAt(this.b)) {
            this.b--
        }
        while (this.b < sparseArray.size() - 1 && j >= sparseArray.keyAt(this.b + 1)) {
            this.b++
        }
        return (this.c as SparseArray<Any?>).valueAt(this.b)
    }

    companion object {

        /**
         * A <gradient> root becomes kind 1 holding a Shader, and a <selector> root becomes kind 1
         * holding a ColorStateList. Any other root, or none at all, throws XmlPullParserException.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(
            resources: Resources,
            i: Int,
            theme: Resources.Theme?
        ): MergedLibraryObject {
            // Events before the first START_TAG (2) are skipped. END_DOCUMENT (1) first means no
            // root tag.
            val xml: XmlResourceParser = resources.getXml(i)
            val it: AttributeSet = Xml.asAttributeSet(xml)
            while (true) {
                val next = xml.next()
                if (next == 2 || next == 1) {
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    val name = xml.name
                    if (name == "gradient") {
                        val name3 = xml.name
                        if (name3 == "gradient") {
                            val g: TypedArray = TypedArrayUtils.obtainAttributes(resources, theme, it, androidx.core.R.styleable.GradientColor)
                            // Each attribute is read only when it appears in the XML. Absent ones
                            // stay 0.
                            val startX: Float = if (TypedArrayUtils.hasAttribute(xml, "startX")) g.getFloat(8, 0f) else 0f
                            val startY: Float = if (TypedArrayUtils.hasAttribute(xml, "startY")) g.getFloat(9, 0f) else 0f
                            val endX: Float = if (TypedArrayUtils.hasAttribute(xml, "endX")) g.getFloat(10, 0f) else 0f
                            val endY: Float = if (TypedArrayUtils.hasAttribute(xml, "endY")) g.getFloat(11, 0f) else 0f
                            val centerX: Float = if (TypedArrayUtils.hasAttribute(xml, "centerX")) g.getFloat(3, 0f) else 0f
                            val centerY: Float = if (TypedArrayUtils.hasAttribute(xml, "centerY")) g.getFloat(4, 0f) else 0f
                            val i7: Int = if (TypedArrayUtils.hasAttribute(xml, "type")) g.getInt(2, 0) else 0
                            val i8: Int = if (TypedArrayUtils.hasAttribute(xml, "startColor")) g.getColor(0, 0) else 0
                            val hasValue1 = TypedArrayUtils.hasAttribute(xml, "centerColor")
                            val i9: Int =
                                if (TypedArrayUtils.hasAttribute(xml, "centerColor")) g.getColor(7, 0) else 0
                            val endColor: Int = if (TypedArrayUtils.hasAttribute(xml, "endColor")) g.getColor(1, 0) else 0
                            val tileMode: Int = if (TypedArrayUtils.hasAttribute(xml, "tileMode")) g.getInt(6, 0) else 0
                            val gradientRadius: Float = if (TypedArrayUtils.hasAttribute(xml, "gradientRadius")) g.getFloat(5, 0f) else 0f
                            g.recycle()
                            // Children of <gradient> sit one level below it, so depth is the level
                            // of its direct <item> tags.
                            val depth: Int = xml.depth + 1
                            val arrayList: ArrayList<Float> = ArrayList<Float>(20)
                            val arrayList2: ArrayList<Int> = ArrayList<Int>(20)
                            while (true) {
                                val next2: Int = xml.next()
                                // END_DOCUMENT (1) also ends the scan for items.
                                if (next2 == 1) {
                                    break
                                }
                                val depth2: Int = xml.depth
                                // Stays in the loop until the end tag that closes <gradient>. Only
                                // <item> tags at most at depth are read.
                                if (depth2 >= depth || next2 != 3) {
                                    // A START_TAG (2) named item is read. An item missing either
                                    // color or offset fails the whole parse.
                                    if (next2 == 2 && depth2 <= depth && xml.name == "item") {
                                        val obtainAttributes5: TypedArray =
                                            TypedArrayUtils.obtainAttributes(resources, theme, it, androidx.core.R.styleable.GradientColorItem)
                                        val hasValue2 = obtainAttributes5.hasValue(0)
                                        val hasValue3 = obtainAttributes5.hasValue(1)
                                        if (!hasValue2 || !hasValue3) {
                                            throw XmlPullParserException(
                                                xml.positionDescription + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                                            )
                                        }
                                        val color: Int = obtainAttributes5.getColor(
                                            0,
                                            0
                                        )
                                        val float: Float = obtainAttributes5.getFloat(1, 0f)
                                        obtainAttributes5.recycle()
                                        // Colors and offsets are added in pairs, so the two lists
                                        // keep the same length and document order.
                                        arrayList2.add(Integer.valueOf(color))
                                        arrayList.add(java.lang.Float.valueOf(float))
                                    }
                                } else {
                                    break
                                }
                            }
                            val a: Pair<IntArray, FloatArray>
                            // <item> children override startColor, centerColor and endColor.
                            // Without items, a present centerColor gives three stops, otherwise
                            // two.
                            if (arrayList2.size > 0) {
                                // Item offsets are passed on as given, with no sorting or range
                                // check.
                                a = Pair(
                                    arrayList2.toIntArray(),
                                    arrayList.toFloatArray()
                                )
                            } else {
                                // Example: startColor and endColor with no centerColor give two
                                // colors at offsets 0 and 1.
                                a = if (hasValue1) Pair(
                                    intArrayOf(i8, i9, endColor),
                                    floatArrayOf(0f, 0.5f, 1f)
                                ) else Pair(intArrayOf(i8, endColor), floatArrayOf(0f, 1f))
                            }
                            // 1 is REPEAT and 2 is MIRROR. Any other value is CLAMP.
                            val tileMode2: Shader.TileMode =
                                if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT

                            // Type 1 is radial and needs a positive radius. Type 2 is sweep and
                            // ignores tileMode. Anything else is linear.
                            val shader2: Shader = if (i7 == 1) {
                                if (gradientRadius <= 0f) {
                                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                                }
                                RadialGradient(
                                    centerX,
                                    centerY,
                                    gradientRadius,
                                    a.first,
                                    a.second,
                                    tileMode2
                                )

                            } else if (i7 != 2) {
                                LinearGradient(
                                    startX,
                                    startY,
                                    endX,
                                    endY,
                                    a.first,
                                    a.second,
                                    tileMode2
                                )

                            } else {
                                SweepGradient(
                                    centerX,
                                    centerY,
                                    a.first,
                                    a.second
                                )

                            }

                            // The shader result carries no ColorStateList and a default color of
                            // 0, so isStateful returns false for it.
                            return MergedLibraryObject(shader2, null, 0)
                        }
                        throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + name3)
                    } else if (name == "selector") {
                        // The selector becomes a ColorStateList, with b set to its default color.
                        val list: ColorStateList =
                            ColorStateListInflaterCompat.createFromXmlInner(resources, xml, it, theme)
                        // defaultColor is the color the list gives for a state that matches none
                        // of its entries.
                        val defaultColor: Int = list.defaultColor
                        return MergedLibraryObject(null, list, defaultColor)
                    } else {
                        throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
                    }
                }
            }
        }
    }

    /**
     * True only when there is no shader and the color list varies by state.
     */
    fun isStateful(): Boolean {
        val shader = this.c as Shader?
        if (shader == null) {
            val colorStateList = this.d as ColorStateList?
            return colorStateList != null && colorStateList.isStateful
        }
        return false
    }


    /**
     * Kind 3 prints a status line, such as HTTP/1.1 404 Not Found. Any protocol other than
     * HTTP_1_0 prints HTTP/1.1.
     */
    override fun toString(): String {
        when (this.kind) {
            3 -> {
                val sb: StringBuilder = StringBuilder()
                // Identity comparison is enough here because Protocol values are enum constants.
                if (this.c as Protocol === Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0")
                } else {
                    sb.append("HTTP/1.1")
                }
                sb.append(' ')
                sb.append(this.b)
                sb.append(' ')
                sb.append(d as String)
                return sb.toString()
            }

            else -> return super.toString()
        }
    }

}
