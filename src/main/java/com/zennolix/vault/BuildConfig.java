package com.zennolix.vault;

public final class BuildConfig {}
