package kz.dorvotia.am.ktk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kz.dorvotia.am.ktk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 162;
  public static final String VERSION_NAME = "1.0.162";
  // Fields from build type: release
  public static final String DEBUG_PROXY_URL = "localhost";
}
