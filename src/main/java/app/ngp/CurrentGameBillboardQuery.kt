/*
 * Describes a GraphQL query named currentGameBillboard that is identified by a fixed id string
 * from c. It writes one variable, the image params for the animated billboard, through
 * ImageParamsAdapter. It reads the response into CurrentPlatformGame through
 * CurrentPlatformGameAdapter. The query text is not kept, so d throws.
 */
package app.ngp

import app.graphql.adapters.CurrentPlatformGameAdapter
import app.adapters.ImageParamsAdapter
import app.media.ImageParams
import s5.a_2
import s5.b_2
import s5.e0_2
import s5.m_2
import w5.g_2

data class CurrentGameBillboardQuery(
    val imageParamsForAnimatedGameBillboard: ImageParams
) : e0_2<CurrentPlatformGame> {
    /**
     * Calling this always throws, because no query text is stored in this class.
     */
    override fun d(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun c(): String = "39aa6b91-ff3b-453e-b780-1a8e1343d690"

    override fun name(): String = "currentGameBillboard"

    override fun a(writer: g_2, customScalarAdapters: m_2) {
        writer.l0("imageParamsForAnimatedGameBillboard")
        // The variable name is written first, then its value is serialized with the adapter that
        // b_2.d builds around ImageParamsAdapter.
        b_2.d(ImageParamsAdapter, false, 1, null).toJson(writer, customScalarAdapters, imageParamsForAnimatedGameBillboard)

    }

    override fun b(): a_2<CurrentPlatformGame> =
            b_2.d(CurrentPlatformGameAdapter, false, 1, null)
}
