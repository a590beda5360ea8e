/*
 * Finds the drawable for a rating or advisory icon by building a resource name from a board token
 * and looking it up at run time. Each board's subclass only fixes its token. The two-line provider
 * returns no icon at all, so its ratings always appear as text.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import java.util.Locale

/** The rating that a provider draws the icon of: a game's content advisory. */
typealias RatingDetails = ContentAdvisory

/**
 * Finds a rating board's icons among the app's drawables, by name: a rating's icon is
 * `ic_rating_<board>_<rating>` (`..._small` for the small one), an advisory's (a reason's) icon
 * `ic_advisory_<board>_<id>`, names in lower case. Null when the app has no such drawable: the
 * page then shows the rating as text.
 */
open class CountryContentAdvisoryProvider(private val board: String) {

    open fun getAdvisoryIconResource(context: Context, advisoryIconId: String): Int? =
        drawable(context, "ic_advisory_${board}_$advisoryIconId")

    open fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Without a rating no name can be built, so there is no icon.
        val rating = ratingDetails.rating ?: return null
        return drawable(context, "ic_rating_${board}_$rating" + if (small) "_small" else "")
    }

    private fun drawable(context: Context, name: String): Int? {
        // Lower-casing with Locale.US gives the same name under every device locale. Any character
        // that a resource name can't hold becomes an underscore, so board pegi with rating 12+
        // looks up ic_rating_pegi_12_.
        val resName = name.lowercase(Locale.US).replace(Regex("[^a-z0-9_]"), "_")
        // getIdentifier answers 0 when the app's package has no drawable of that name, and that 0
        // becomes null.
        return context.resources.getIdentifier(resName, "drawable", context.packageName).takeIf { it != 0 }
    }
}

/** A rating without a known board: shown as two lines of text, with no icon. */
class TwoLineContentAdvisoryProvider : CountryContentAdvisoryProvider("none") {
    /**
     * Both lookups are overridden, so the token none is never used in a lookup.
     */
    override fun getAdvisoryIconResource(context: Context, advisoryIconId: String): Int? = null
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = null
}

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("es")
class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("kmrb")
class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("kfcb")
class NLCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("nicam")
class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("brazil")
class UKCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("bbfc")
class ZACountryContentAdvisoryProvider : CountryContentAdvisoryProvider("za")
class PEGIContentAdvisoryProvider : CountryContentAdvisoryProvider("pegi")
class GRACContentAdvisoryProvider : CountryContentAdvisoryProvider("grac")
class BRPLAYContentAdvisoryProvider : CountryContentAdvisoryProvider("br_play")
class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider("esrb")
class IARCContentAdvisoryProvider : CountryContentAdvisoryProvider("iarc")
class USKContentAdvisoryProvider : CountryContentAdvisoryProvider("usk")
class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider("acb")
class NZCountryContentAdvisoryProvider : CountryContentAdvisoryProvider("nz")
