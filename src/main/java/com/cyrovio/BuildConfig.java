package com.cyrovio;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
