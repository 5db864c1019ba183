/*
 * Supplies Hilt singletons for content access: one JSONProvider built from the application context
 * is shared by the books, eras, themes, test and elaborations providers, alongside a
 * FirebaseAnalytics instance.
 */
package com.pelsavan.lekturowo.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.providers.JSONProvider
import com.pelsavan.lekturowo.providers.resources.BooksProvider
import com.pelsavan.lekturowo.providers.resources.ElaborationsProvider
import com.pelsavan.lekturowo.providers.resources.ErasProvider
import com.pelsavan.lekturowo.providers.resources.TestProvider
import com.pelsavan.lekturowo.providers.resources.ThemesProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ProvidersModule {
    /**
     * Created once, so every resource provider below receives this same instance.
     */
    @Provides
    @Singleton
    fun provideJSONProvider(@ApplicationContext context: Context): JSONProvider = JSONProvider(context)

    /**
     * Each resource provider depends only on the JSONProvider, so Hilt can build them in any order
     * once it exists.
     */
    @Provides
    @Singleton
    fun provideBooksProvider(jsonProvider: JSONProvider): BooksProvider = BooksProvider(jsonProvider)

    @Provides
    @Singleton
    fun provideErasProvider(jsonProvider: JSONProvider): ErasProvider = ErasProvider(jsonProvider)

    @Provides
    @Singleton
    fun provideThemesProvider(jsonProvider: JSONProvider): ThemesProvider = ThemesProvider(jsonProvider)

    @Provides
    @Singleton
    fun provideTestProvider(jsonProvider: JSONProvider): TestProvider = TestProvider(jsonProvider)

    @Provides
    @Singleton
    fun provideElaborationsProvider(jsonProvider: JSONProvider): ElaborationsProvider = ElaborationsProvider(jsonProvider)

    /**
     * getInstance already returns a process-wide analytics object, and the Singleton scope also
     * caches it in the graph.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
