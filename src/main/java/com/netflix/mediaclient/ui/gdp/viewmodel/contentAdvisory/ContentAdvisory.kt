/*
 * Names the rating boards that the page knows and holds a game's rating as read from the server.
 * fromName replaces spaces with underscores and ignores case, so "br play" gives BR_PLAY, while a
 * null or unknown name gives null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The rating boards whose ratings the page can show with their own icons. */
enum class AdvisoryBoard {
    ES,
    KMRB,
    KFCB,
    NICAM,
    BRAZIL,
    BBFC,
    ZA,
    PEGI,
    GRAC,
    GRAC_18,
    GRAC_19,
    BR_PLAY,
    ESRB,
    IARC,
    USK,
    ACB,
    NZ,
    ;

    companion object {
        /** The board of a rating by the board's name as the server sends it; null for another. */
        fun fromName(name: String?): AdvisoryBoard? = entries.firstOrNull { it.name.equals(name?.replace(' ', '_'), ignoreCase = true) }
    }
}

/**
 * A game's rating: by which board, the rating itself and why (each reason's text), with the
 * board's descriptions of the rating.
 */
data class ContentAdvisory(
    val advisoryBoard: AdvisoryBoard?,
    val boardName: String?,
    val rating: String?,
    val ratingId: Int?,
    val maturityLevel: Int?,
    val reasons: List<String>,
    val maturityDescription: String?,
    val shortDescription: String?,
)
