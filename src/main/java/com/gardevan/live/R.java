package com.gardevan.live;

public final class R {
    private R() {}

    public static final class drawable {
        // drawable
        public static final int red_boom = 2131232197;
        public static final int live_normal_screen;

        public static final int live_play_bottom_seek_progress = 2131232047;
        public static final int live_play_bottom_seek_thumb = 2131232048;

        public static final int live_share = 2131232049;
        public static final int live_start_danmu = 2131232050;
        public static final int live_close_danmu = 2131232044;

        // 边框
        public static final int bg_chat_dm = 2131231033;
        public static final int bg_chat_dm_v = 2131231034;
        // livePlay
        public static final int icon_live_play_back = 2131231613;
        public static final int icon_live_play_screen = 2131231623;
        public static final int icon_live_play_head = 2131231620;
        public static final int icon_live_play;
        public static final int icon_live_pause = 2131231610;
        public static final int icon_live_play_pause;
        public static final int icon_live_play_goods = 2131231619;
        public static final int icon_live_play_close = 2131231614;
        public static final int icon_live_play_dm = 2131231616;

        // 红包
        public static final int icon_red_guan;
        public static final int icon_red_kai = 2131231866;
        //红包爆炸图片
        public static final int img_red_packet_boom_1;
        public static final int img_red_packet_boom_2;
        public static final int img_red_packet_boom_3;
        public static final int img_red_packet_boom_4;
        public static final int img_red_packet_boom_5;

        public static final int live_full_screen;

        // 云红包
        public static final int icon_redalm_bk = 2131231869;
        public static final int icon_redalm_guang = 2131231870;
        public static final int icon_redalm_top = 2131231873;
        public static final int icon_redalm_jiao = 2131231871;
        public static final int icon_redalm_yun = 2131231874;
        public static final int icon_redalm_jiaoz = 2131231872;

        public static final int icon_live_play_again = 2131231612;
        public static final int icon_live_play_dis = 2131231615;
        public static final int icon_live_play_more = 2131231621;

        private drawable() {
        }

        static {
            icon_live_play = 2131231611;
            img_red_packet_boom_1 = 2131232037;
            img_red_packet_boom_2 = 2131232038;
            img_red_packet_boom_3 = 2131232039;
            img_red_packet_boom_4 = 2131232040;
            img_red_packet_boom_5 = 2131232041;



            icon_live_play_pause = 2131231622;
            live_full_screen = 2131232045;
            live_normal_screen = 2131232046;

            icon_red_guan = 2131231865;
        }
    }

    public static final class id {

        private id() {
        }

        // 弹幕布局id
        public static final int sim_danmak_view;
        public static final int nlive_cover;
        public static final int ll_play_back = 2131363107;
        // 显示
        public static final int live_fm;

        public static final int nlive_play;
        public static final int nlive_playbut;
        public static final int nlive_seek;
        public static final int nlive_display;
        public static final int nlive_time1;
        public static final int nlive_time2;
        public static final int nlive_screen;
        public static final int nlive_but_control;
        public static final int nlive_video;
        public static final int nlive_danmak;
        public static final int nlive_loading;

        public static final int red_redalm_guang;
        public static final int redView;
        static {
            // 显示
            live_fm = 2131363048;

            nlive_play = 2131363400;
            nlive_playbut = 2131363401;
            nlive_seek = 2131363403;
            nlive_display = 2131363398;
            nlive_time1 = 2131363404;
            nlive_time2 = 2131363405;
            nlive_screen = 2131363402;
            nlive_but_control = 2131363395;
            nlive_video = 2131363406;
            nlive_danmak = 2131363397;
            nlive_loading = 2131363399;
            nlive_cover = 2131363396;
            red_redalm_guang = 2131364059;
            redView = 2131364057;

            sim_danmak_view = 2131364287;
        }
    }

    // 布局layout资源
    public static final class layout {

        private layout() {
        }

        public static final int layout_live_danmak;
        public static final int layout_live_exo;
        public static final int layout_live_play;
        public static final int view_play_redyu;
        public static final int layout_live_new = 2131558880;

        static {
            view_play_redyu = 2131559412;
            // 显示
            layout_live_exo = 2131558879;
            layout_live_danmak = 2131558878;
            layout_live_play = 2131558881;
        }
    }
}
