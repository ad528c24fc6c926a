package dorrarix.hdthemes.colourform.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
