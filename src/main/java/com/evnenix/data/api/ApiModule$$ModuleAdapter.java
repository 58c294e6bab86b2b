package com.evnenix.data.api;
import dagger.internal.ModuleAdapter;

public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  private static final String[] INJECTS = new String[] {

  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {

  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ApiModule$$ModuleAdapter() {
    // Flags mean: no binding overrides, not complete on its own, and a library module.
    super(com.evnenix.data.api.ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
}
