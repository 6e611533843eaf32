package com.zalratia.main;

public final class R {

    public R() {
    }
}
