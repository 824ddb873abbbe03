/*
 * Multipurpose helper whose kind and two untyped slots, primary and secondary, take meanings set
 * by the constructor used. As a lazily created singleton it holds the shared ExoVideoView and the
 * current replay video bean used by the playback screens. Other instances serve as an APK download
 * listener posting to a DownloadTask's handler, a transport-stream program table reader for
 * StreamDemuxer, a guarded extractor factory, an emoji glyph checker, a pay result poster, a wifi
 * lock holder, gradient color holders and a log uploader. Each method casts the slots to what its
 * role stores, so call it only on an instance built for that role.
 */
package app.live.playback;

import app.util.ListUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.SectionReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.fendenix.yaohs.manage.apk.ApkDownloadManager;
import com.fendenix.yaohs.manage.apk.DownloadProgressRunnable;
import com.fendenix.yaohs.manage.apk.DownloadResultRunnable;
import com.fendenix.yaohs.manage.apk.DownloadTask;
import com.fendenix.yaohs.manage.apk.PermissionResultCallback;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.fendenix.yaohs.tools.ProgressHelper;
import com.fendenix.yaohs.tools.StatefulViewCallback;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.google.common.collect.ImmutableList;
import com.gardevan.live.view.replay.ExoVideoView;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import fetch.FetchResult;

import logging.LogUtil;
import ts.ProgramTableHandler;

import toast.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import pay.PayPresenter;

import solver.WeightedVariable;

import text.StringHelper;

import tracker.BugTrackClient;

import ts.StreamDemuxer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackHelper implements OnFileDownloadListener, StatefulViewCallback, SectionPayloadReader {
    /**
     * Shared player instance, created on first use by getInstance under the class lock.
     */
    public static PlaybackHelper instance = null;
    // selects the role this instance plays and the matching toString output
    public final int kind;
    /**
     * Untyped slots; what each holds depends on the constructor, and each method casts them to the
     * types its role stored.
     */
    public Object primary;
    public Object secondary;


    /**
     * Closes the loading indicator and then shares the file; expects primary to be an Activity and
     * secondary a file path string.
     */
    @Override
    public void onInit() {
        ProgressHelper.dismissLoading();
        ProgressHelper.shareFile((Activity) this.primary, (String) this.secondary);
    }

    /**
     * Expects primary to be the log directory. Holds this helper's lock so two calls can't upload
     * from or delete in the same directory at once. Sorts the file names so the last one is the
     * newest, which relies on names that sort by date as yyyyMMdd.log names do. Sends the newest
     * log other than today's to the bug-tracking service, then deletes older files.
     */
    public static void uploadOldLogs(PlaybackHelper playbackHelper) throws JSONException {
        synchronized (playbackHelper) {
            File file = (File) playbackHelper.primary;
            if (file != null && file.exists() && ((File) playbackHelper.primary).isDirectory() && ((File) playbackHelper.primary).list().length != 0) {
                ArrayList names = new ArrayList();
                for (String name : ((File) playbackHelper.primary).list()) {
                    names.add(name);
                }
                Collections.sort(names);
                String lastName = (String) names.get(names.size() - 1);
                int size = names.size();
                // today's log is left alone; the newest older log is sent instead
                if (lastName.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                    // If today's log is the only file, there is nothing older to send, so nothing
                    // is uploaded or deleted.
                    if (names.size() < 2) {
                        return;
                    }
                    lastName = (String) names.get(names.size() - 2);
                    size = names.size() - 1;
                }
                String content = ListUtils.readFile(((File) playbackHelper.primary).getAbsolutePath(), lastName);
                // The payload stays empty if the JSON can't be built; the upload is then skipped
                // and counts as not sent.
                String payload = "";
                JSONObject json = new JSONObject();
                try {
                    json.put("type", "id");
                    json.put("error", content);
                    payload = json.toString();
                } catch (Exception ignored) {
                }
                BugTrackClient client = BugTrackClient.instance;
                boolean uploaded = false;
                if (!StringHelper.isBlank(payload)) {
                    BugTrackMessageService service = (BugTrackMessageService) client.service;
                    if (service != null) {
                        String response;
                        try {
                            response = service.logCollect(StringHelper.encode(payload));
                        } catch (Throwable error) {
                            // Any failure from the service call is treated like an empty response,
                            // so the log counts as not sent.
                            response = null;
                        }
                        if (!StringHelper.isBlank(response)) {
                            // The response must be JSON with a boolean success field; a missing
                            // field throws JSONException out of this method.
                            uploaded = (Boolean) new JSONObject(response).get("success");
                        }
                    }
                }
                // a log that could not be sent is kept for the next attempt
                if (!uploaded) {
                    // Example: names a, b and today's log give lastName b and size 2; success
                    // deletes a and b, failure lowers size to 1 and deletes only a. Without
                    // today's log, names a, b, c give size 3, and success also deletes the sent c.
                    size--;
                }
                for (int i = 0; i < size; i++) {
                    String name = (String) names.get(i);
                    new File((File) playbackHelper.primary, name).delete();
                }
            }
        }
    }

    /**
     * Deletes a whole emoji span in one step when a plain delete key press reaches it, so an emoji
     * is never split. Returns false, leaving normal key handling, when modifiers are held, there
     * is no cursor, or a range is selected. When z is true, a span starting at the cursor is
     * removed; when false, one ending at the cursor is removed. A cursor strictly inside a span
     * removes it in either case. Only the first matching span is deleted.
     */
    public static boolean handleDeleteKey(Editable editable, KeyEvent keyEvent, boolean z) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        EmojiSpan[] spans = (EmojiSpan[]) editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                if ((z && spanStart == selectionStart) || ((!z && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                    editable.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the kind 0 player instance once with double-checked locking and creates its video
     * view at the same time.
     */
    public static PlaybackHelper getInstance() {
        if (instance == null) {
            synchronized (PlaybackHelper.class) {
                if (instance == null) {
                    instance = new PlaybackHelper(0);
                    instance.initVideoView();
                }
            }
        }
        return instance;
    }

    /**
     * Moves the shared video view into frameLayout. Does nothing for a null layout or when no
     * video bean is set. Otherwise it clears the layout and detaches the view from a FrameLayout
     * parent it still has, because a View can have only one parent and addView would throw. Then
     * it adds the view.
     */
    public static void attachVideoView(FrameLayout frameLayout) {
        if (frameLayout == null || (VideoListHBBean) getInstance().secondary == null) {
            return;
        }
        frameLayout.removeAllViews();
        PlaybackHelper helper = getInstance();
        PlaybackHelper current = getInstance();
        current.initVideoView();
        View view = (ExoVideoView) current.primary;
        helper.getClass();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(view);
            }
        }
        PlaybackHelper target = getInstance();
        target.initVideoView();
        frameLayout.addView((ExoVideoView) target.primary);
    }

    /**
     * Sets only kind; getInstance uses this with kind 0, leaving both slots null until
     * initVideoView and the video bean fill them.
     */
    public PlaybackHelper(int i) {
        this.kind = i;
    }


    /**
     * Download failure callback: closes the loading indicator and shows a download-failed toast.
     */
    @Override
    public void onRefresh() {
        ProgressHelper.dismissLoading();
        ToastHelper.show("下载失败");
    }

    @Override
    public void onProgress2(int i, int i2) {
    }

    /**
     * Creates the non-looping ExoVideoView on MyApp.instance the first time, so it is not bound to
     * one activity. It loads the bean's url only when the view has no url yet and the bean has a
     * non-empty one. Once the view has a url, later calls change nothing, even if secondary now
     * holds another bean.
     */
    public void initVideoView() {
        if ((ExoVideoView) this.primary == null) {
            com.apkfuns.logutils.LogUtils.e("mVideoView初始化");
            this.primary = new ExoVideoView(MyApp.instance);
            ((ExoVideoView) this.primary).setIsLoop(false);
            ((ExoVideoView) this.primary).setVisHP(true);
        }
        if (((ExoVideoView) this.primary) == null || !TextUtils.isEmpty(((ExoVideoView) this.primary).url) || ((VideoListHBBean) this.secondary) == null || TextUtils.isEmpty(((VideoListHBBean) this.secondary).url)) {
            return;
        }
        ((ExoVideoView) this.primary).setData(((VideoListHBBean) this.secondary).url);
    }

    @Override
    public void init(TimestampAdjuster adjuster, ExtractorOutput sink, TsPayloadReader.TrackIdGenerator ids) {
    }

    /**
     * Parses a transport-stream program association section. The table id byte must be 0 and the
     * section syntax bit must be set, or the section is ignored. After the rest of the 8-byte
     * header, every 4-byte entry holds a 16-bit program number and, after 3 reserved bits, a
     * 13-bit PID.
     */
    @Override
    public void consume(ParsableByteArray bitReader) {
        if (bitReader.readUnsignedByte() != 0 || (bitReader.readUnsignedByte() & 128) == 0) {
            return;
        }
        bitReader.skipBytes(6);
        // Example: 12 bytes left give 3 entries; entry bytes 00 01 E1 00 give program 1 and PID
        // 0x100.
        int count = bitReader.bytesLeft() / 4;
        int i = 0;
        while (true) {
            StreamDemuxer demuxer = (StreamDemuxer) this.secondary;
            // After the last entry, any demuxer mode other than 2 removes the reader for PID 0,
            // where this table arrives, so later tables are not parsed.
            if (i >= count) {
                if (demuxer.mode != 2) {
                    demuxer.readers.remove(0);
                    return;
                }
                return;
            }
            ParsableBitArray bits = (ParsableBitArray) this.primary;
            bitReader.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 carries the network PID rather than a program map table, so its 13
            // bits are only skipped.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                // A PID that already has a reader is left alone; a new one gets a program table
                // reader, and pendingTables counts it.
                if (demuxer.readers.get(pid) == null) {
                    demuxer.readers.put(pid, new SectionReader(new ProgramTableHandler(demuxer, pid)));
                    demuxer.pendingTables++;
                }
            }
            i++;
        }
    }

    @Override
    public void onRelease() {
    }

    /**
     * Parses primary as a URL string; returns null when it is null, not a string or malformed.
     */
    public URL getUrl() {
        URL url = null;
        try {
            return new URL((String) this.primary);
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Program-table role: keeps the demuxer and a 4-byte scratch bit array that consume refills
     * for each entry.
     */
    public PlaybackHelper(StreamDemuxer demuxer) {
        this.kind = 13;
        this.secondary = demuxer;
        this.primary = new ParsableBitArray(new byte[4], 4);
    }


    /**
     * Extractor-factory role: primary loads the constructor, and secondary records that its class
     * was not found so loading is not retried.
     */
    public PlaybackHelper(Callable<Constructor<?>> extensionLoader) {
        this.kind = 7;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    public PlaybackHelper(Object first, int i) {
        this.kind = i;
        this.secondary = first;
    }


    public PlaybackHelper(Object first, int i, Object second, boolean z) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The order is swapped here: first goes to secondary and second to primary, unlike the
     * four-argument constructor.
     */
    public PlaybackHelper(Object first, int i, Object second) {
        this.kind = i;
        this.secondary = first;
        this.primary = second;
    }


    public PlaybackHelper(Object first, int i, boolean z) {
        this.kind = i;
        this.primary = first;
    }

    /**
     * Emoji role: keeps the metadata repo and the glyph checker that hasEmojiGlyph calls.
     */
    public PlaybackHelper(MetadataRepo metadata, ImageEngineProvider imageEngineProvider, EmojiCompat.GlyphChecker checker) {
        this.kind = 2;
        this.primary = metadata;
        this.secondary = checker;
    }

    /**
     * Gradient role: copies parallel color and position lists into arrays; positions needs at
     * least as many entries as colors.
     */
    public PlaybackHelper(ArrayList colors, ArrayList positions) {
        this.kind = 8;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    /**
     * Two-color gradient at positions 0 and 1.
     */
    public PlaybackHelper(int startColor, int endColor) {
        this.kind = 8;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-color gradient with the center color at position 0.5.
     */
    public PlaybackHelper(int startColor, int centerColor, int endColor) {
        this.kind = 8;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public PlaybackHelper(ImmutableList items, int[] values) {
        this.kind = 11;
        this.primary = ImmutableList.copyOf(items);
        this.secondary = values;
    }


    /**
     * Expects secondary to be a CardView; sets the padding between the card's edge and its
     * content.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        cardView.setContentPadding(left, top, right, bottom);
    }


    /**
     * Kind 15 prints the first nine weights of the WeightedVariable in primary inside brackets,
     * then the variable itself. For example, weights 1 to 9 print as "[ 1 2 3 4 5 6 7 8 9 ] "
     * followed by the variable's text. The weights array needs at least nine entries.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                WeightedVariable variable = (WeightedVariable) this.primary;
                String text = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        text = CommonHelper.startBuilder(text).append(((WeightedVariable) this.primary).weights[i]).append(" ").toString();
                    }
                }
                return CommonHelper.startBuilderWith(text, "] ").append((WeightedVariable) this.primary).toString();
            default:
                return super.toString();
        }
    }


    /**
     * Download-listener role: marks the task downloaded, records the file path and posts result
     * code 0 to the callback through the task's handler, so the callback runs on that handler's
     * thread.
     */
    @Override
    public boolean onCompleted(File file) {
        ((DownloadTask) this.secondary).state = ApkDownloadManager.DownloadState.DOWNLOADED;
        ((DownloadTask) this.secondary).apkPath = file.getPath();
        ((DownloadTask) this.secondary).handler.post(new DownloadResultRunnable(this, (PermissionResultCallback) this.primary, 0));
        return false;
    }

    /**
     * Marks the task failed and posts result code 1 to the same callback through the task's
     * handler.
     */
    @Override
    public void onError(Throwable error) {
        ((DownloadTask) this.secondary).state = ApkDownloadManager.DownloadState.FAILED;
        ((DownloadTask) this.secondary).handler.post(new DownloadResultRunnable(this, (PermissionResultCallback) this.primary, 1));
    }

    /**
     * Each progress update is posted as its own runnable, so the callback sees updates in order on
     * the handler's thread.
     */
    @Override
    public void onProgress(float progress, long total) {
        ((DownloadTask) this.secondary).handler.post(new DownloadProgressRunnable(this, (PermissionResultCallback) this.primary, progress));
    }

    @Override
    public void onStart() {
    }

    /**
     * Runs the loader under the flag's lock, so only one thread calls it at a time. A
     * ClassNotFoundException sets the flag, so this call and every later one return null. Other
     * loader failures are wrapped in RuntimeException. The constructor is not kept, so each call
     * made before the flag is set runs the loader again. A null constructor returns null, and
     * failures while instantiating become IllegalStateException.
     */
    public Extractor createExtractor(Object... args) {
        Constructor constructor;
        synchronized ((AtomicBoolean) this.secondary) {
            if (((AtomicBoolean) this.secondary).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((Callable<Constructor<?>>) this.primary).call();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                    return null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * A hasGlyph value of 0 means not yet checked, so the checker runs at most until it stores an
     * answer in the metadata. Every later call reads the stored value, and 2 counts as having a
     * glyph.
     */
    public boolean hasEmojiGlyph(CharSequence charSequence, int start, int end, EmojiMetadata item) {
        if (item.getHasGlyph() == 0) {
            EmojiCompat.GlyphChecker checker = (EmojiCompat.GlyphChecker) this.secondary;
            // The checker draws the text range with the system fonts and tells whether one glyph
            // comes out.
            item.setHasGlyph(checker.hasGlyph(charSequence, start, end, item.getSdkAdded()));
        }
        return item.getHasGlyph() == 2;
    }

    /**
     * Pay-result role: code 0 delivers the value to onLoaded, and any other code goes to onFailed.
     * Both go through the handler's post, so the presenter runs on the handler's thread.
     */
    public void postResult(FetchResult result) {
        int code = result.code;
        Handler handler = (Handler) this.secondary;
        PayPresenter presenter = (PayPresenter) this.primary;
        if (code == 0) {
            handler.post(() -> presenter.onLoaded(result.value));
        } else {
            handler.post(() -> presenter.onFailed(code));
        }
    }

    /**
     * Sends msgId with arg1 set to 1 and the bundle to the Messenger in primary; replyTo lets the
     * receiver answer, and a RemoteException from send propagates.
     */
    public void sendMessage(Messenger replyTo, int msgId, Bundle bundle) throws RemoteException {
        Message message = Message.obtain();
        message.what = msgId;
        message.arg1 = 1;
        message.setData(bundle);
        message.replyTo = replyTo;
        ((Messenger) this.primary).send(message);
    }

    /**
     * Creates the wifi lock lazily the first time wifi is wanted, logging and returning instead of
     * failing when WAKE_LOCK is not granted or no WifiManager exists. The lock is not reference
     * counted, so one release undoes any number of acquires. It is acquired only when both flags
     * are true and released otherwise, and calls do nothing while no lock exists.
     */
    public void updateWifiLock(boolean wifiActive, boolean wifiLockHeld) {
        if (wifiActive && this.secondary == null) {
            Context context = (Context) this.primary;
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                LogUtil.warn("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                LogUtil.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            }
            this.secondary = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
            ((WifiManager.WifiLock) this.secondary).setReferenceCounted(false);
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.secondary;
        if (wifiLock == null) {
            return;
        }
        if (wifiActive && wifiLockHeld) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }


}
