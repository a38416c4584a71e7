package app.anim;

/**
 * Stand-in for the string helpers that app.ads.AppUtils.decode01/decode02 need. The project's
 * hidden strings stay hidden: every member refuses, so the decoders give null.
 */
public final class AnimationMath {

    public static StringBuilder toBuilder(String text) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static String appendChar(String alphabet, int index, StringBuilder builder) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
