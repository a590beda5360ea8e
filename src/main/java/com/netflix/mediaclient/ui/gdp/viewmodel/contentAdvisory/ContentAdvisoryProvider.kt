/*
 * Resolves advisory and rating icon resources by picking a provider for each advisory board,
 * building one lazily on first request and caching it in a process-wide map. Both icon lookups go
 * through getProvider, which returns the shared two-line provider when the board is null. Advisory
 * icon ids are upper-cased with the US locale before the provider sees them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import java.util.Locale

object ContentAdvisoryProvider {
    private val defaultProvider = TwoLineContentAdvisoryProvider()

    /**
     * Filled on the first lookup of each board and never cleared, so later calls reuse the same
     * provider instance.
     */
    private val providers = mutableMapOf<AdvisoryBoard, CountryContentAdvisoryProvider>()

    fun getProvider(advisoryBoard: AdvisoryBoard?): CountryContentAdvisoryProvider {
        if (advisoryBoard == null) return defaultProvider

        providers[advisoryBoard]?.let { return it }

        // This when has no else branch, so it must list every AdvisoryBoard value and a new board
        // needs a branch here. GRAC, GRAC_18 and GRAC_19 each cache a separate GRAC provider
        // instance.
        val provider = when (advisoryBoard) {
            AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
            AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
            AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
            AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
            AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
            AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider()
            AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
            AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
            AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_18 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
            AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
            AdvisoryBoard.IARC -> IARCContentAdvisoryProvider()
            AdvisoryBoard.USK -> USKContentAdvisoryProvider()
            AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
            AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
        }

        providers[advisoryBoard] = provider

        return providers[advisoryBoard] ?: defaultProvider
    }

    /***
     * Returns advisory icon resource of given [advisoryIconId]
     */
    fun getAdvisoryIconResource(
        context: Context,
        advisoryBoard: AdvisoryBoard,
        advisoryIconId: String
    ): Int? = getProvider(advisoryBoard).getAdvisoryIconResource(context, advisoryIconId.uppercase(Locale.US))

    /**
     * @param small: if provided and true return the smaller rating icon.
     */
    fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean = false): Int? = getProvider(ratingDetails.advisoryBoard).getRatingIconResource(context, ratingDetails, small)
}
