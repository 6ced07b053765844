package com.google.accompanist.flowlayout;

public final class R {

    private R(){}

    public static final class color {
        private color() {}

        public static final int vector_tint_color = 2131100685;
        public static final int vector_tint_theme_color = 2131100686;
    }

    public static final class id_2 {
        private id_2() {}

        public static final int accessibility_custom_action_0 = 2131361859;
        public static final int accessibility_custom_action_1 = 2131361860;
        public static final int accessibility_custom_action_10 = 2131361861;
        public static final int accessibility_custom_action_11 = 2131361862;
        public static final int accessibility_custom_action_12 = 2131361863;
        public static final int accessibility_custom_action_13 = 2131361864;
        public static final int accessibility_custom_action_14 = 2131361865;
        public static final int accessibility_custom_action_15 = 2131361866;
        public static final int accessibility_custom_action_16 = 2131361867;
        public static final int accessibility_custom_action_17 = 2131361868;
        public static final int accessibility_custom_action_18 = 2131361869;
        public static final int accessibility_custom_action_19 = 2131361870;
        public static final int accessibility_custom_action_2 = 2131361871;
        public static final int accessibility_custom_action_20 = 2131361872;
        public static final int accessibility_custom_action_21 = 2131361873;
        public static final int accessibility_custom_action_22 = 2131361874;
        public static final int accessibility_custom_action_23 = 2131361875;
        public static final int accessibility_custom_action_24 = 2131361876;
        public static final int accessibility_custom_action_25 = 2131361877;
        public static final int accessibility_custom_action_26 = 2131361878;
        public static final int accessibility_custom_action_27 = 2131361879;
        public static final int accessibility_custom_action_28 = 2131361880;
        public static final int accessibility_custom_action_29 = 2131361881;
        public static final int accessibility_custom_action_3 = 2131361882;
        public static final int accessibility_custom_action_30 = 2131361883;
        public static final int accessibility_custom_action_31 = 2131361884;
        public static final int accessibility_custom_action_4 = 2131361885;
        public static final int accessibility_custom_action_5 = 2131361886;
        public static final int accessibility_custom_action_6 = 2131361887;
        public static final int accessibility_custom_action_7 = 2131361888;
        public static final int accessibility_custom_action_8 = 2131361889;
        public static final int accessibility_custom_action_9 = 2131361890;
        public static final int androidx_compose_ui_view_composition_context = 2131361962;
        public static final int compose_view_saveable_id_tag = 2131362358;
        public static final int consume_window_insets_tag = 2131362398;
        public static final int hide_in_inspector_tag = 2131362714;
        public static final int inspection_slot_table_set = 2131362902;
        public static final int wrapped_composition_tag = 2131364274;
    }

    public static final class string_2 {
        private string_2() {}

        public static final int close_drawer = 2131952272;
        public static final int close_sheet = 2131952273;
        public static final int default_error_message = 2131952309;
        public static final int default_popup_window_title = 2131952311;
        public static final int dropdown_menu = 2131952315;
        public static final int in_progress = 2131952367;
        public static final int indeterminate = 2131952368;
        public static final int navigation_menu = 2131952500;
        public static final int not_selected = 2131952505;
        public static final int off = 2131952506;
        public static final int on = 2131952507;
        public static final int range_end = 2131952606;
        public static final int range_start = 2131952607;
        public static final int selected = 2131952620;
        public static final int switch_role = 2131953057;
        public static final int tab = 2131953058;
        public static final int template_percent = 2131953059;
    }

    public static final class style {
        private style() {}

        public static final int DialogWindowTheme = 2132017473;
        public static final int FloatingDialogTheme = 2132017477;
        public static final int FloatingDialogWindowTheme = 2132017478;
    }
}
