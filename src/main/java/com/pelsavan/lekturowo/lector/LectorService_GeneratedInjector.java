package com.pelsavan.lekturowo.lector;

// Hilt injector interface for LectorService.
public interface LectorService_GeneratedInjector {
  /**
   * Fills the injected fields of the given service instance.
   */
  void injectLectorService(LectorService lectorService);
}
