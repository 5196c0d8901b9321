package com.quanoren;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
