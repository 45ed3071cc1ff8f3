/*
 * Keeps the chosen language code in the langue preferences and applies it as both the JVM default
 * locale and the context's resource locale. An empty value, which get returns when nothing was
 * saved, makes setlanguage leave the locale as it is.
 */
package com.renlevia.autotheorie.permis.conduire.Util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LangueData {

    public static String get(Context context) {
        return context.getSharedPreferences("langue", 0).getString("langue", "");
    }

    public static void saves(Context context, String langue) {
        context.getSharedPreferences("langue", 0).edit().putString("langue", langue).apply();
    }

    public static void setlanguage(Context context) {
        if (get(context).equals("")) return;
        // Lowercased, so a stored "DE" and "de" give the same locale.
        Locale locale = new Locale(get(context).toLowerCase());
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, null);
    }
}
