/*
 * Assembles LectureDetailsViewModel from five dependencies: a LectorServiceHandler, a
 * BooksProvider, an ElaborationsProvider, a SavedStateHandle and a PreferenceStorage. create
 * stores one provider for each in a new factory. get resolves all five in constructor order every
 * time it runs and passes them to newInstance, which holds the only constructor call and can be
 * used directly with ready dependencies.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails;

import androidx.lifecycle.SavedStateHandle;

import com.pelsavan.lekturowo.data.PreferenceStorage;
import com.pelsavan.lekturowo.lector.LectorServiceHandler;
import com.pelsavan.lekturowo.providers.resources.BooksProvider;
import com.pelsavan.lekturowo.providers.resources.ElaborationsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LectureDetailsViewModel_Factory implements Factory<LectureDetailsViewModel> {
  private final Provider<LectorServiceHandler> lectorServiceHandlerProvider;

  private final Provider<BooksProvider> booksProvider;

  private final Provider<ElaborationsProvider> elaborationsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * The five providers are kept in the same order as the view model's constructor parameters, and
   * each field is assigned once and never replaced.
   */
  public LectureDetailsViewModel_Factory(
      Provider<LectorServiceHandler> lectorServiceHandlerProvider,
      Provider<BooksProvider> booksProvider,
      Provider<ElaborationsProvider> elaborationsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.lectorServiceHandlerProvider = lectorServiceHandlerProvider;
    this.booksProvider = booksProvider;
    this.elaborationsProvider = elaborationsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LectureDetailsViewModel get() {
    // Each of the five providers is queried on every call, so a new view model gets whatever each
    // provider returns at that moment; a provider that throws stops construction before the
    // constructor runs.
    return newInstance(lectorServiceHandlerProvider.get(), booksProvider.get(), elaborationsProvider.get(), savedStateHandleProvider.get(), preferenceStorageProvider.get());
  }

  public static LectureDetailsViewModel_Factory create(
      Provider<LectorServiceHandler> lectorServiceHandlerProvider,
      Provider<BooksProvider> booksProvider,
      Provider<ElaborationsProvider> elaborationsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    // Takes the providers in the same order as the constructor, so callers must pass the lector
    // handler first and the preference storage last.
    return new LectureDetailsViewModel_Factory(lectorServiceHandlerProvider, booksProvider, elaborationsProvider, savedStateHandleProvider, preferenceStorageProvider);
  }

  public static LectureDetailsViewModel newInstance(LectorServiceHandler lectorServiceHandler,
      BooksProvider booksProvider, ElaborationsProvider elaborationsProvider,
      SavedStateHandle savedStateHandle, PreferenceStorage preferenceStorage) {
    // BooksProvider and ElaborationsProvider are distinct types, so the compiler catches swapped
    // arguments, but changes to the constructor's parameters must be repeated in the fields, get
    // and create.
    return new LectureDetailsViewModel(lectorServiceHandler, booksProvider, elaborationsProvider, savedStateHandle, preferenceStorage);
  }
}
