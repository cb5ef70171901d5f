package com.elvivo.xiyou;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
