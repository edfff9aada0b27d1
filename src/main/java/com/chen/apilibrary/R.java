package com.chen.apilibrary;

public final class R {
    private R() {
    }

    /**
     * Constant int ids only; the private constructor means this class is never instantiated.
     */
    public static final class color {
        public static final int theme_light = 2131100273;
        public static final int theme_main = 2131100274;
        public static final int theme_second = 2131100275;

        private color() {
        }
    }

    /**
     * Constant int drawable ids only; the private constructor means this class is never instantiated,
     * so use the fields statically.
     */
    public static final class drawable {
        public static final int bg_cancel_r10 = 2131230851;
        public static final int bg_cancel_round = 2131230852;
        public static final int bg_common_button = 2131230853;
        public static final int bg_common_button_cancel = 2131230854;
        public static final int bg_gray_round = 2131230871;
        public static final int bg_red_round = 2131230903;
        public static final int bg_theme_r10 = 2131230911;
        public static final int bg_theme_round = 2131230912;
        public static final int bg_white_r10 = 2131230920;
        public static final int bg_white_theme_r10 = 2131230923;
        public static final int selector_list_item_theme_border = 2131231645;
        public static final int shape_loading_bg = 2131231655;

        private drawable() {
        }
    }

    /**
     * Constant int view ids only; the private constructor means this class is never instantiated.
     */
    public static final class id {
        public static final int easy_progress_bar = 2131362255;
        public static final int progress_dialog_message = 2131363095;
        public static final int tvName = 2131363526;
        public static final int vStatus = 2131363701;

        private id() {
        }
    }

    /**
     * Constant int layout ids only; the private constructor means this class is never instantiated.
     */
    public static final class layout {
        public static final int progress_dialog = 2131559034;
        public static final int view_server_url = 2131559084;

        private layout() {
        }
    }

    /**
     * Constant int string ids only; the private constructor means this class is never instantiated.
     */
    public static final class string {
        public static final int app_name = 2131820887;

        private string() {
        }
    }

    /**
     * Constant int style ids only; the private constructor means this class is never instantiated.
     */
    public static final class style {
        public static final int dialog_style = 2131886872;

        private style() {
        }
    }
}
