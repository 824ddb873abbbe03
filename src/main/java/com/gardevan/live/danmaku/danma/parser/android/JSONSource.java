/*
 * Loads one JSON array from a string, stream, file, URL or Uri and hands it out through
 * IDataSource. Stream-based constructors go through init(InputStream), which keeps the stream for
 * release() and reads it fully into a string with IOUtils; that string, or the one passed
 * directly, is parsed by init(String). Parse errors reach the caller as JSONException from the
 * constructor. release() closes the stream and clears both fields, so data() returns null
 * afterwards.
 */
package com.gardevan.live.danmaku.danma.parser.android;

import android.net.Uri;
import android.text.TextUtils;

import com.gardevan.live.danmaku.danma.parser.IDataSource;
import com.gardevan.live.danmaku.danma.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONSource implements IDataSource<JSONArray> {
    private InputStream mInput;
    private JSONArray mJSONArray;

    public JSONSource(String str) throws JSONException {
        init(str);
    }

    public JSONSource(InputStream inputstream) throws JSONException {
        init(inputstream);
    }

    /**
     * Only http, https and file schemes load anything; any other scheme returns without calling
     * init, leaving data() null.
     */
    public JSONSource(Uri uri)
            throws IOException, JSONException {
        String s1;
        s1 = uri.getScheme();
        if (!"http".equalsIgnoreCase(s1) && !"https".equalsIgnoreCase(s1)) {
            if ("file".equalsIgnoreCase(s1)) {
                FileInputStream fileinputstream1 = new FileInputStream(uri.getPath());
                init(fileinputstream1);
            }
        } else {
            init((new URL(uri.toString())).openStream());
        }
    }

    public JSONSource(URL url) throws JSONException, IOException {
        // The stream opened here is kept in mInput and closed only by release().
        this(url.openStream());
    }

    public JSONSource(File file) throws FileNotFoundException, JSONException {
        FileInputStream fileinputstream = new FileInputStream(file);
        init(fileinputstream);
    }

    /**
     * The stream is stored before it is read so that release() can still close it.
     */
    private void init(InputStream inputstream)
            throws JSONException {
        if (inputstream == null)
            throw new NullPointerException("input stream cannot be null!");
        mInput = inputstream;
        String s = IOUtils.getString(inputstream);
        init(s);
    }

    private void init(String s)
            throws JSONException {
        // Empty or null text leaves mJSONArray unset, so data() returns null rather than an empty
        // array.
        if (!TextUtils.isEmpty(s)) {
            org.json.JSONArray jsonarray = new org.json.JSONArray(s);
            mJSONArray = jsonarray;
        }
    }

    @Override
    public JSONArray data() {
        return mJSONArray;
    }

    @Override
    public void release() {
        IOUtils.closeQuietly(mInput);
        mInput = null;
        mJSONArray = null;
    }

}
