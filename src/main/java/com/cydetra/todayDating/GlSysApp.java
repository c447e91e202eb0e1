package com.cydetra.todayDating;

import android.app.Application;
import android.content.res.Resources;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The application: global context, resources, the screen size the screens write, and a string
 * helper for code that has no context at hand.
 */
public class GlSysApp extends Application {

    /**
     * Nothing in this class writes these, so both stay 0 until other code sets them.
     */
    public static int screenWidth;
    public static int screenHeight;

    private static GlSysApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate. Until then the static getters return null or
        // throw.
        instance = this;
        // Pure-Java memory chunks and transcoder: the pipeline needs none of Fresco's native
        // libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    public static GlSysApp getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    /**
     * The string of resId, formatted with args when there are any.
     */
    public static String getAppString(int resId, Object... args) {
        // With no args the raw string is returned, so a literal '%' in the resource is shown as
        // written and is not treated as a format.
        return args.length == 0 ? instance.getString(resId) : instance.getString(resId, args);
    }
}
