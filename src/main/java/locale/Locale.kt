/*
 * Gives the JVM's default locale as a BCP 47 tag, such as en-US.
 */
package locale

/** The device's current locale, as a language tag. */
object Locale {
    fun current(): String = java.util.Locale.getDefault().toLanguageTag()
}
