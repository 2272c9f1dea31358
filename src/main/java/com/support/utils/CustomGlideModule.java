package com.support.utils;

/**
 * Empty AppGlideModule subclass, which Glide's annotation processor uses to generate the app's
 * Glide API.
 */
public final class CustomGlideModule extends com.bumptech.glide.module.AppGlideModule {

}
