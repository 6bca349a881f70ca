/*
 * Three int id constants; only _miles_format is set in the static block, so it alone is not
 * inlined by the compiler.
 */
package app.di;

@SuppressWarnings("WeakerAccess")
public final class FormatStringIds {

    public static final int _miles_format;

    public static final int _minutes_format = 2131755009;

    public static final int mtrl_badge_content_description = 2131755010;

    static {
        _miles_format = 2131755008;
    }
}
