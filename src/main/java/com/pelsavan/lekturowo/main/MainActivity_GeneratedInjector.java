package com.pelsavan.lekturowo.main;

// Hilt injector interface for MainActivity.
public interface MainActivity_GeneratedInjector {
  /**
   * Fills the injected fields of the given activity instance.
   */
  void injectMainActivity(MainActivity mainActivity);
}
