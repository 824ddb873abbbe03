/*
 * Groups the playback address strings for one stream, one field per format, plus its name.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class LiveUrl implements Serializable {

    public String play_artc;
    public String play_flv;
    public String play_hls;
    public String play_rtmp;
    public String play_udp;//":"",
    public String stream_name;
}
