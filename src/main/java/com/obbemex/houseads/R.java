package com.obbemex.houseads;

public final class R {

    public static final class attr {
        public static final int button = 2130771968;
        public static final int listItem = 2130771974;
        public static final int listItemHeader = 2130771975;
        public static final int listViewSetting = 2130771976;
        public static final int pageBackground = 2130772016;
        public static final int textDesc = 2130772017;
        public static final int whiteBackground = 2130772020;
    }

    public static final class color {
        public static final int abs__holo_blue_light = 2131624080;
        public static final int banner_color = 2131624091;
        public static final int holo_blue_dark = 2131624151;
        public static final int holo_green_dark = 2131624152;
        public static final int holo_green_light = 2131624153;
    }

    public static final class dimen {
        public static final int divider_high = 2131296363;
    }

    public static final class drawable {
        public static final int ad__btn_green = 2130837579;
        public static final int ads__black_drop_shadow = 2130837580;
        public static final int ads__btn_black = 2130837581;
        public static final int ads__btn_blue = 2130837582;
        public static final int ads__btn_green2 = 2130837583;
        public static final int ads__white_container_bl = 2130837584;
        public static final int ads__white_container_wh = 2130837585;
        public static final int applocker = 2130837590;
        public static final int banner = 2130837609;
        public static final int billsreminder = 2130837618;
        public static final int currencyexchange = 2130837665;
        public static final int easymoney = 2130837667;
        public static final int ic_launcher = 2130837705;
        public static final int ic_loading = 2130837707;
        public static final int passwordwallet = 2130837787;
        public static final int photolocker = 2130837790;
        public static final int photowallfx = 2130837791;
        public static final int tasksntodos = 2130837813;
        public static final int tipnsplit = 2130837814;
        public static final int videolocker = 2130837817;
    }

    public static final class id {
        public static final int desc = 2131689597;
        public static final int download = 2131689595;
        public static final int exit = 2131689598;
        public static final int feature = 2131689594;
        public static final int image = 2131689551;
        public static final int loading = 2131689596;
        public static final int name = 2131689593;
        public static final int separator = 2131689591;
        public static final int subTitle = 2131689592;
        public static final int text = 2131689599;
    }

    public static final class layout {
        public static final int ads__banner = 2130968601;
        public static final int ads__header = 2130968602;
        public static final int ads__list_item = 2130968603;
        public static final int ads__list_main = 2130968604;
        public static final int ads__list_two_item = 2130968605;
        public static final int ads__text = 2130968606;
    }

    public static final class raw {
        public static final int apps = 2131165184;
        public static final int roboto_bold = 2131165186;
        public static final int roboto_light = 2131165187;
    }

    public static final class string {
        public static final int app_name = 2131230813;
        public static final int banner_msg = 2131230823;
        public static final int banner_msg_subtitle = 2131230824;
        public static final int download = 2131230857;
        public static final int err_no_samsung_activity_found = 2131230885;
        public static final int exit = 2131230895;
        public static final int hello_world = 2131230907;
        public static final int menu_settings = 2131230956;
        public static final int remove_ads = 2131231035;
    }

    public static final class style {
        public static final int AdsTheme = 2131361944;
        public static final int AdsTheme_Black = 2131361945;
        public static final int AdsTheme_White = 2131361946;
        public static final int AppBaseTheme = 2131361951;
        public static final int AppTheme = 2131361952;
        public static final int button_text_bl = 2131362153;
        public static final int button_text_wh = 2131362154;
        public static final int list_item_bl = 2131362168;
        public static final int list_item_header_bl = 2131362169;
        public static final int list_item_header_wh = 2131362170;
        public static final int list_item_wh = 2131362171;
        public static final int list_view_bl = 2131362172;
        public static final int list_view_wh = 2131362173;
        public static final int page_background_bl = 2131362174;
        public static final int page_background_wh = 2131362175;
        public static final int text_desc_bl = 2131362176;
        public static final int text_desc_wh = 2131362177;
        public static final int white_background_bl = 2131362180;
        public static final int white_background_wh = 2131362181;
    }
}
