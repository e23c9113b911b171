package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorlevan.base.BaseGlideApp;

import java.util.Collections;
import java.util.Set;

import app.cache.AppRequestManager;

/**
 * The class Glide's annotation processor writes for the app's @GlideModule (BaseGlideApp), kept by
 * hand: Glide finds it by name, runs BaseGlideApp's setup, and its request managers are the app's
 * AppRequestManager, so Glide.with(...) can be cast to it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final BaseGlideApp appGlideModule = new BaseGlideApp();

  /**
   * Glide constructs this reflectively with a Context, but this class does not use the argument.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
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
    // Delegates, so BaseGlideApp alone decides whether modules listed in the manifest are loaded
    // too.
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // Excludes no module classes.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return AppRequestManager::new;
  }
}
