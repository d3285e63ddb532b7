package com.altafen.bubblefairy;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050002;
        public static final int black_text_shadow=0x7f05000c;
        public static final int color=0x7f05000e;
        public static final int dark_green=0x7f05000a;
        public static final int gray=0x7f050004;
        public static final int gray_line=0x7f050006;
        public static final int gray_splitter=0x7f050009;
        public static final int gray_text=0x7f050008;
        public static final int green=0x7f050005;
        public static final int light_gray=0x7f050007;
        public static final int score_color=0x7f05000d;
        public static final int transparent=0x7f050001;
        public static final int transparent_color=0x7f050000;
        public static final int white=0x7f050003;
        public static final int white_text_shadow=0x7f05000b;
    }
    public static final class drawable {
        public static final int app_frozen_bubble=0x7f020000;
        public static final int background=0x7f020001;
        public static final int bubble_1=0x7f020002;
        public static final int bubble_2=0x7f020003;
        public static final int bubble_3=0x7f020004;
        public static final int bubble_4=0x7f020005;
        public static final int bubble_5=0x7f020006;
        public static final int bubble_6=0x7f020007;
        public static final int bubble_7=0x7f020008;
        public static final int bubble_8=0x7f020009;
        public static final int bubble_blink=0x7f02000a;
        public static final int bubble_colourblind_1=0x7f02000b;
        public static final int bubble_colourblind_2=0x7f02000c;
        public static final int bubble_colourblind_3=0x7f02000d;
        public static final int bubble_colourblind_4=0x7f02000e;
        public static final int bubble_colourblind_5=0x7f02000f;
        public static final int bubble_colourblind_6=0x7f020010;
        public static final int bubble_colourblind_7=0x7f020011;
        public static final int bubble_colourblind_8=0x7f020012;
        public static final int bubble_font=0x7f020013;
        public static final int bubble_font1=0x7f020014;
        public static final int bubble_font2=0x7f020015;
        public static final int cb_m=0x7f020016;
        public static final int cb_m_off=0x7f020017;
        public static final int cb_s=0x7f020018;
        public static final int cb_s_off=0x7f020019;
        public static final int chooselevel=0x7f02001a;
        public static final int close_eyes=0x7f02001b;
        public static final int compressor=0x7f02001c;
        public static final int compressor1=0x7f02001d;
        public static final int cut=0x7f02001e;
        public static final int fixed_1=0x7f02001f;
        public static final int fixed_2=0x7f020020;
        public static final int fixed_3=0x7f020021;
        public static final int fixed_4=0x7f020022;
        public static final int fixed_5=0x7f020023;
        public static final int fixed_6=0x7f020024;
        public static final int frozen_1=0x7f020025;
        public static final int frozen_2=0x7f020026;
        public static final int frozen_3=0x7f020027;
        public static final int frozen_4=0x7f020028;
        public static final int frozen_5=0x7f020029;
        public static final int frozen_6=0x7f02002a;
        public static final int frozen_7=0x7f02002b;
        public static final int frozen_8=0x7f02002c;
        public static final int hurry=0x7f02002d;
        public static final int launcher=0x7f02002e;
        public static final int level=0x7f02002f;
        public static final int lock=0x7f020030;
        public static final int logo=0x7f020031;
        public static final int lose_panel=0x7f020032;
        public static final int main=0x7f020033;
        public static final int menubutton1=0x7f020034;
        public static final int nextbutton1=0x7f020035;
        public static final int nextbutton2=0x7f020036;
        public static final int node=0x7f020037;
        public static final int op_exit_cancel=0x7f020038;
        public static final int op_exit_more=0x7f020039;
        public static final int op_exit_quit=0x7f02003a;
        public static final int op_exit_title=0x7f02003b;
        public static final int pause_panel=0x7f02003c;
        public static final int pausebutton1=0x7f02003d;
        public static final int play_btn1=0x7f02003e;
        public static final int play_btn2=0x7f02003f;
        public static final int quit_btn1=0x7f020040;
        public static final int quit_btn2=0x7f020041;
        public static final int replaybutton1=0x7f020042;
        public static final int replaybutton2=0x7f020043;
        public static final int resume=0x7f020044;
        public static final int shoot=0x7f020045;
        public static final int void_panel=0x7f020046;
        public static final int win_panel=0x7f020047;
    }
    public static final class id {
        public static final int cb_m=0x7f08000a;
        public static final int cb_s=0x7f08000b;
        public static final int fl=0x7f080002;
        public static final int game=0x7f080000;
        public static final int gv_levels=0x7f080012;
        public static final int ib_next=0x7f080007;
        public static final int ib_pause=0x7f080001;
        public static final int ib_play=0x7f08000d;
        public static final int ib_quit=0x7f080005;
        public static final int ib_replay=0x7f080006;
        public static final int imageView1=0x7f08000e;
        public static final int iv_lock=0x7f080011;
        public static final int iv_result=0x7f080003;
        public static final int iv_result_title=0x7f080004;
        public static final int linearLayout1=0x7f08000c;
        public static final int mask=0x7f08000f;
        public static final int rl_btn=0x7f080009;
        public static final int tv_seq=0x7f080010;
        public static final int wei=0x7f080008;
    }
    public static final class layout {
        public static final int button_play=0x7f030000;
        public static final int button_quit=0x7f030001;
        public static final int checkbox_music=0x7f030002;
        public static final int checkbox_sound=0x7f030003;
        public static final int game=0x7f030004;
        public static final int game_over=0x7f030005;
        public static final int main=0x7f030006;
        public static final int mask=0x7f030007;
        public static final int node_item=0x7f030008;
        public static final int node_view=0x7f030009;
    }
    public static final class raw {
        public static final int applause=0x7f040000;
        public static final int bg_m=0x7f040001;
        public static final int destroy_group=0x7f040002;
        public static final int hurry=0x7f040003;
        public static final int launch=0x7f040004;
        public static final int lose=0x7f040005;
        public static final int newroot_solo=0x7f040006;
        public static final int noh=0x7f040007;
        public static final int rebound=0x7f040008;
        public static final int rebound1=0x7f040009;
        public static final int stick=0x7f04000a;
        public static final int stick1=0x7f04000b;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int install_editor=0x7f06000e;
        public static final int market_missing=0x7f06000f;
        public static final int menu_about=0x7f060008;
        public static final int menu_colorblind_mode_off=0x7f060003;
        public static final int menu_colorblind_mode_on=0x7f060002;
        public static final int menu_dont_rush_me=0x7f06000b;
        public static final int menu_editor=0x7f06000d;
        public static final int menu_fullscreen_off=0x7f060005;
        public static final int menu_fullscreen_on=0x7f060004;
        public static final int menu_new_game=0x7f060001;
        public static final int menu_rush_me=0x7f06000c;
        public static final int menu_sound_off=0x7f060007;
        public static final int menu_sound_on=0x7f060006;
        public static final int menu_touchscreen_aim_then_shoot=0x7f060009;
        public static final int menu_touchscreen_point_to_shoot=0x7f06000a;
    }
    public static final class style {
        public static final int ThemeDialogCustom=0x7f070000;
    }
}
