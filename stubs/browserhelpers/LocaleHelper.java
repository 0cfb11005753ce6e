package browserhelpers;

import android.os.LocaleList;

/** Stand-in for the Custom Tabs locale helper: the language tag of the first adjusted default locale. */
public final class LocaleHelper {
    public static String acceptLanguage() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
    }
}
