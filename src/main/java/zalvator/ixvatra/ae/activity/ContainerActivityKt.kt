package zalvator.ixvatra.ae.activity

import android.content.Context
import java.util.Locale

/**
 * Returns a context whose resources follow the given language, with layout direction taken from
 * the locale (e.g. "ar" gives RTL).
 */
fun Context.setAppLocale(language:String):Context{

    val locale = Locale(language)

    // Also changes the process-wide default locale, affecting formatting everywhere, not just this
    // context.
    Locale.setDefault( locale)

    val config = resources.configuration
    config.setLocale( locale)
    config.setLayoutDirection( locale)

    var context = createConfigurationContext(config)
    return context

}
