package com.telsavia.miuiflashlight;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int BLACK=0x7f050001;
        public static final int BLACK1=0x7f050000;
        public static final int BLACK2=0x7f050002;
        public static final int BLACK3=0x7f050003;
        public static final int BLUE=0x7f050011;
        public static final int BLUE1=0x7f050012;
        public static final int BLUE2=0x7f050013;
        public static final int BLUE4=0x7f050014;
        public static final int BLUE5=0x7f050015;
        public static final int BLUE6=0x7f050016;
        public static final int BROWN=0x7f05000e;
        public static final int BROWN1=0x7f05000f;
        public static final int BROWN2=0x7f050010;
        public static final int GREEN=0x7f050017;
        public static final int GREENG=0x7f05001b;
        public static final int GREENOR=0x7f05001a;
        public static final int GREENTREE=0x7f050019;
        public static final int GREENY=0x7f050018;
        public static final int ORANGE_YELLOW=0x7f05000c;
        public static final int ORANGE_YELLOW1=0x7f05000d;
        public static final int PINK=0x7f050009;
        public static final int PURPLE=0x7f050020;
        public static final int PURPLE1=0x7f05001c;
        public static final int PURPLE2=0x7f05001d;
        public static final int PURPLE3=0x7f05001e;
        public static final int PURPLE4=0x7f05001f;
        public static final int RED=0x7f050007;
        public static final int RED1=0x7f050008;
        public static final int RED2=0x7f05000a;
        public static final int WHITE=0x7f050004;
        public static final int WHITE1=0x7f050005;
        public static final int WHITE2=0x7f050006;
        public static final int YELLOW=0x7f05000b;
    }
    public static final class drawable {
        public static final int bg_white=0x7f020000;
        public static final int boot=0x7f020001;
        public static final int flashoff=0x7f020002;
        public static final int flashon=0x7f020003;
        public static final int helpme=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int lightred=0x7f02000a;
        public static final int off=0x7f020006;
        public static final int on1=0x7f020007;
        public static final int on2=0x7f020008;
        public static final int single_button_selector=0x7f020009;
    }
    public static final class id {
        public static final int LinearLayout=0x7f060000;
        public static final int LinearLayout_flash=0x7f060006;
        public static final int abouttext=0x7f060002;
        public static final int frameLayout1=0x7f060003;
        public static final int linearLayout1=0x7f060001;
        public static final int linearLayout2=0x7f060004;
        public static final int seekBar_flash=0x7f060007;
        public static final int textflash=0x7f060005;
        public static final int toggleButton_flash=0x7f060008;
    }
    public static final class layout {
        public static final int help=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int about=0x7f040002;
        public static final int app_name=0x7f040000;
        public static final int menu_about=0x7f040003;
        public static final int menu_emode=0x7f040004;
        public static final int menu_exit=0x7f040006;
        public static final int menu_exitString=0x7f040005;
        public static final int support_author=0x7f040001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int AppTheme=0x7f070002;
        public static final int MyTheme_NoTitleBar_CustomBackground=0x7f070000;
    }
}
