package bedrock.ui;

public final class R {

    public static final class drawable {
        public static final int ic_clear = 2131230969;
        public static final int ic_help_info_s = 2131230991;
        public static final int ic_route_search_switch_20 = 2131231003;
        public static final int navigation_arrow_back_left = 2131231083;
        public static final int navigation_quit = 2131231093;
        public static final int providers_ubahn_xs = 2131231212;
        public static final int warning_warning_s = 2131231479;
    }

    public static final class font {
        public static final int inter_bold = 2131296260;
        public static final int inter_regular = 2131296261;
        public static final int inter_semi_bold = 2131296262;
    }

    private R() {
    }
}
