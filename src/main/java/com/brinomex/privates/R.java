package com.brinomex.privates;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int BRINOMEX_PRIVATES_CHANNEL_high = 2131492864;
        public static int BRINOMEX_PRIVATES_CHANNEL_low = 2131492865;
        public static int BRINOMEX_PRIVATES_CHANNEL_normal = 2131492866;
        public static int BRINOMEX_PRIVATES_CHANNEL_silence = 2131492867;
    }

    public static final class id {
        private id() {
        }

        public static int bg_view = 2131165228;
        public static int banner = 2131165226;
        public static int banner_content = 2131165227;
        public static int btn_countdown = 2131165235;
        public static int btn_one = 2131165236;
        public static int btn_parent_view = 2131165237;
        public static int btn_two = 2131165238;
        public static int container = 2131165241;
        public static int content_view = 2131165242;
        public static int countdown_container = 2131165243;
        public static int frame = 2131165249;
        public static int image = 2131165254;
        public static int image_close = 2131165255;
        public static int image_only = 2131165256;
        public static int image_small = 2131165257;
        public static int img_bottom_close = 2131165258;
        public static int img_top_close = 2131165259;
        public static int margeview = 2131165265;
        public static int parent = 2131165271;
        public static int text_content = 2131165299;
        public static int text_title = 2131165300;
        public static int view1 = 2131165304;
        public static int view2 = 2131165305;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int jpush_btn_blue_bg = 2131099677;
        public static int jpush_btn_grey_bg = 2131099678;
        public static int jpush_cancel_btn_bg = 2131099679;
        public static int jpush_close = 2131099680;
        public static int jpush_interstitial_bg = 2131099681;
    }

    public static final class layout {
        private layout() {
        }

        public static int jpush_banner = 2131296262;
        public static int jpush_full = 2131296263;
        public static int jpush_interstitial = 2131296264;
    }
}
