/*
 * Sets up the Koin dependency graph. A single FirebaseDataUseCase is shared as the IDataUseCase,
 * and a shared DataUseCase is built on top of it. Adapters, referrer contexts and view models are
 * created on request, with their constructor arguments filled in by type.
 */
package com.dorlevan.baseapp.app

import app.referrer.AppViewModel
import app.referrer.ReferrerContext
import app.detail.DetailViewModel
import com.dorlevan.baseapp.data.DataUseCase
import com.dorlevan.baseapp.data.FirebaseDataUseCase
import com.dorlevan.baseapp.data.IDataUseCase
import com.dorlevan.baseapp.ui.ItemRVA
import com.dorlevan.baseapp.ui.contentlist.ContentListViewModel
import com.dorlevan.baseapp.ui.imagelist.ImageListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    val modules = module {

        // Because this is a single, every get() for IDataUseCase receives this same instance,
        // including the one inside DataUseCase.
        single<IDataUseCase> { FirebaseDataUseCase() }
        single<DataUseCase> { DataUseCase(get()) }
        // factory returns a new ItemRVA on every request, so two lists never share an adapter.
        factory<ItemRVA> { ItemRVA() }
        factory<ReferrerContext> { ReferrerContext(get()) }
        viewModel<AppViewModel> { AppViewModel(get(), get()) }
        viewModel<ContentListViewModel> { ContentListViewModel(get(), get()) }
        viewModel<ImageListViewModel> { ImageListViewModel(get(), get()) }
        viewModel<DetailViewModel> { DetailViewModel(get(), get()) }

    }

}
