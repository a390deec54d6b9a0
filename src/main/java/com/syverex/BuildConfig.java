package com.syverex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
