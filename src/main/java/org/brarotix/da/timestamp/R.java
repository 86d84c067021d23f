package org.brarotix.da.timestamp;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int button1=0x7f060007;
        public static final int button2=0x7f060001;
        public static final int button3=0x7f060003;
        public static final int checkBox1=0x7f060005;
        public static final int checkBox2=0x7f060006;
        public static final int tableRow1=0x7f060004;
        public static final int tableRow2=0x7f060000;
        public static final int textView1=0x7f060002;
    }
    public static final class layout {
        public static final int timestampda=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int button_ok=0x7f040001;
        public static final int day=0x7f040002;
        public static final int dec=0x7f040005;
        public static final int inc=0x7f040006;
        public static final int time=0x7f040003;
        public static final int what=0x7f040004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppBaseTheme_Dark=0x7f050001;
        public static final int AppTheme=0x7f050002;
        public static final int AppTheme_Dark=0x7f050003;
    }
}
