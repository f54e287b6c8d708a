package app.ads;

/**
 * There is no getInstance, so instance is null until a caller sets it.
 */
public class AppConfigHolder {
    public c.a.a.m_2 settings;

    public static AppConfigHolder instance = null;
}
