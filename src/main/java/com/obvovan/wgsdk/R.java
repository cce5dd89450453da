package com.obvovan.wgsdk;

public final class R {
    private R() {}
    public static final class string {
        private string() {}
        public static final int app_name = 0x7f0e001c;
        public static final int done = 0x7f0e0021;
        public static final int go = 0x7f0e0035;
        public static final int google_public_key = 0x7f0e0036;
        public static final int next = 0x7f0e00bc;
        public static final int search = 0x7f0e00bd;
        public static final int send = 0x7f0e00bf;
    }
}
