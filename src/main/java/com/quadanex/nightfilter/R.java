package com.quadanex.nightfilter;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_rectangle = 2131099732;
        public static final int bg_rectangle_list = 2131099733;
        public static final int bg_rectangle_shadow = 2131099734;
        public static final int blue_scrubber_control_disabled_holo = 2131099735;
        public static final int blue_scrubber_control_focused_holo = 2131099736;
        public static final int blue_scrubber_control_normal_holo = 2131099737;
        public static final int blue_scrubber_control_pressed_holo = 2131099738;
        public static final int blue_scrubber_control_selector_holo_dark = 2131099739;
        public static final int blue_scrubber_primary_holo = 2131099740;
        public static final int blue_scrubber_progress_horizontal_holo_dark = 2131099741;
        public static final int blue_scrubber_secondary_holo = 2131099742;
        public static final int blue_scrubber_track_holo_dark = 2131099743;
        public static final int erebusmoon_icon = 2131099744;
        public static final int green_scrubber_control_disabled_holo = 2131099745;
        public static final int green_scrubber_control_focused_holo = 2131099746;
        public static final int green_scrubber_control_normal_holo = 2131099747;
        public static final int green_scrubber_control_pressed_holo = 2131099748;
        public static final int green_scrubber_control_selector_holo_dark = 2131099749;
        public static final int green_scrubber_primary_holo = 2131099750;
        public static final int green_scrubber_progress_horizontal_holo_dark = 2131099751;
        public static final int green_scrubber_secondary_holo = 2131099752;
        public static final int green_scrubber_track_holo_dark = 2131099753;
        public static final int ic_brightness_high_white_48dp = 2131099754;
        public static final int ic_brightness_low_white_48dp = 2131099755;
        public static final int ic_exit_to_app_black_48dp = 2131099756;
        public static final int ic_exit_to_app_white_24dp = 2131099757;
        public static final int ic_exit_to_app_white_36dp = 2131099758;
        public static final int icon_nightfilter = 2131099759;
        public static final int icon_nightfilterpro = 2131099760;
        public static final int no_ads = 2131099761;
        public static final int red_scrubber_control_disabled_holo = 2131099774;
        public static final int red_scrubber_control_focused_holo = 2131099775;
        public static final int red_scrubber_control_normal_holo = 2131099776;
        public static final int red_scrubber_control_pressed_holo = 2131099777;
        public static final int red_scrubber_control_selector_holo_dark = 2131099778;
        public static final int red_scrubber_primary_holo = 2131099779;
        public static final int red_scrubber_progress_horizontal_holo_dark = 2131099780;
        public static final int red_scrubber_secondary_holo = 2131099781;
        public static final int red_scrubber_track_holo_dark = 2131099782;
        public static final int white_scrubber_control_disabled_holo = 2131099785;
        public static final int white_scrubber_control_focused_holo = 2131099786;
        public static final int white_scrubber_control_normal_holo = 2131099787;
        public static final int white_scrubber_control_pressed_holo = 2131099788;
        public static final int white_scrubber_control_selector_holo_dark = 2131099789;
        public static final int white_scrubber_primary_holo = 2131099790;
        public static final int white_scrubber_progress_horizontal_holo_dark = 2131099791;
        public static final int white_scrubber_secondary_holo = 2131099792;
        public static final int white_scrubber_track_holo_dark = 2131099793;

        private drawable() {
        }
    }

    public static final class color {
        public static final int amber = 2130968602;
        public static final int amber_dark = 2130968603;
        public static final int amber_light = 2130968604;
        public static final int black = 2130968609;
        public static final int black_dark = 2130968610;
        public static final int black_light = 2130968611;
        public static final int blue = 2130968612;
        public static final int blue_color = 2130968613;
        public static final int blue_dark = 2130968614;
        public static final int blue_light = 2130968615;
        public static final int blue_shallow = 2130968616;
        public static final int blue_shallow_dark = 2130968617;
        public static final int blue_shallow_light = 2130968618;
        public static final int brown = 2130968625;
        public static final int brown_dark = 2130968626;
        public static final int brown_light = 2130968627;
        public static final int cyan = 2130968630;
        public static final int cyan_dark = 2130968631;
        public static final int cyan_light = 2130968632;
        public static final int green = 2130968641;
        public static final int green_color = 2130968642;
        public static final int green_dark = 2130968643;
        public static final int green_light = 2130968644;
        public static final int green_shallow = 2130968645;
        public static final int green_shallow_dark = 2130968646;
        public static final int green_shallow_light = 2130968647;
        public static final int grey = 2130968648;
        public static final int grey_blue = 2130968649;
        public static final int grey_blue_dark = 2130968650;
        public static final int grey_blue_light = 2130968651;
        public static final int grey_dark = 2130968652;
        public static final int grey_light = 2130968653;
        public static final int indigo = 2130968656;
        public static final int indigo_dark = 2130968657;
        public static final int indigo_light = 2130968658;
        public static final int lawngreen = 2130968659;
        public static final int lime = 2130968660;
        public static final int lime_dark = 2130968661;
        public static final int lime_light = 2130968662;
        public static final int orange = 2130968677;
        public static final int orange_dark = 2130968678;
        public static final int orange_deep = 2130968679;
        public static final int orange_deep_dark = 2130968680;
        public static final int orange_deep_light = 2130968681;
        public static final int orange_light = 2130968682;
        public static final int pink = 2130968683;
        public static final int pink_dark = 2130968684;
        public static final int pink_light = 2130968685;
        public static final int purple = 2130968694;
        public static final int purple_dark = 2130968695;
        public static final int purple_deep = 2130968696;
        public static final int purple_deep_dark = 2130968697;
        public static final int purple_deep_light = 2130968698;
        public static final int purple_light = 2130968699;
        public static final int red = 2130968700;
        public static final int red_color = 2130968701;
        public static final int red_dark = 2130968702;
        public static final int red_light = 2130968703;
        public static final int teal = 2130968716;
        public static final int teal_dark = 2130968717;
        public static final int teal_light = 2130968718;
        public static final int white_color = 2130968721;
        public static final int yellow = 2130968722;
        public static final int yellow_dark = 2130968723;
        public static final int yellow_light = 2130968724;

        private color() {
        }
    }

    public static final class id {
        public static final int alphaSeekBar = 2131165212;
        public static final int applyToggleButton = 2131165214;
        public static final int backLinearLayout = 2131165216;
        public static final int blueSeekBar = 2131165219;
        public static final int brightnessSeekBar = 2131165221;
        public static final int buttonItem = 2131165222;
        public static final int erebusLinearLayout = 2131165241;
        public static final int exitImageButton = 2131165242;
        public static final int greenSeekBar = 2131165249;
        public static final int redSeekBar = 2131165277;
        public static final int titleLinearLayout = 2131165319;

        private id() {
        }
    }

    public static final class layout {
        public static final int nightfilter_layout = 2131296284;

        private layout() {
        }
    }

    public static final class string {
        public static final int AdsContinue = 2131361792;
        public static final int Buy_PRO = 2131361793;
        public static final int OK_no_more_Ads = 2131361794;
        public static final int Settings = 2131361795;
        public static final int TitleBuyDialog = 2131361796;
        public static final int QuadaNex_Company_need_to_finance = 2131361797;
        public static final int QuadaNex_Company_need_to_finance2 = 2131361798;
        public static final int ViewDonation = 2131361799;
        public static final int ViewRate = 2131361800;
        public static final int We_do_not_want_to_be_an_annoyance = 2131361801;
        public static final int app_name = 2131361841;
        public static final int share_and_rate = 2131361843;

        private string() {
        }
    }

    public static final class style {
        public static final int Blue = 2131427488;
        public static final int Green = 2131427489;
        public static final int Red = 2131427500;
        public static final int SeekBarBlue = 2131427518;
        public static final int SeekBarGreen = 2131427519;
        public static final int SeekBarRed = 2131427520;
        public static final int SeekBarWhite = 2131427521;
        public static final int Theme_UserDialog = 2131427599;
        public static final int White = 2131427607;

        private style() {
        }
    }
}
