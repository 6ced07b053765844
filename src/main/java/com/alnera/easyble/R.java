package com.alnera.easyble;

public final class R {
    private R(){}

    public static final class string_2 {
        private string_2(){}

        public static final int app_name = 2131952216;
    }
}
