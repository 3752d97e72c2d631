package resep.kuekering.offline.terlengkap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "resep.kuekering.offline.terlengkap";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1016;
  public static final String VERSION_NAME = "3.0.0";
}
