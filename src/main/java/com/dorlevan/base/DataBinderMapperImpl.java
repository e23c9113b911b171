package com.dorlevan.base;

/**
 * The base module's data-binding mapper: the module has no layouts of its own, so it binds nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
