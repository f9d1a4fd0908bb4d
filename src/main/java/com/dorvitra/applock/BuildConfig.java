package com.dorvitra.applock;

public final class BuildConfig {
}
