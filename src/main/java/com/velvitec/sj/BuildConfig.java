package com.velvitec.sj;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
