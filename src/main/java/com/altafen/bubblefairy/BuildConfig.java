package com.altafen.bubblefairy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
