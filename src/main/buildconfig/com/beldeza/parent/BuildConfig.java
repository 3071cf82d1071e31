package com.beldeza.parent;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.beldeza.parent";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 27;

  public static final String VERSION_NAME = "1.0.26";

  public static final String API_BASE_URL = "${api.base.url}";
}
