package com.dorvitra.hidemedia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
