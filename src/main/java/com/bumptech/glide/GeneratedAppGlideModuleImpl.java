package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.tools.animation.batterycharging.chargingeffect.di.GlideModuleOkHttp;
import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide's annotation processor would generate for the app's {@link GlideModuleOkHttp}: Glide finds it by
 * this name when it starts and hands its work on to the module.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModuleOkHttp appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModuleOkHttp();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
