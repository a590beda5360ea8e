/*
 * Maps the login configuration's corporate information into a CorpInfoUiModel and replaces missing
 * texts with empty strings.
 */
package com.netflix.mediaclient.ui.auth.welcome

import E5.a_2
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

private fun NgpLoginConfigurationQuery.Paragraph.linkText(): CharSequence {
    return text() ?: ""
}

internal fun NgpLoginConfigurationQuery.CorporateInformation?.toUiModel(): CorpInfoUiModel? {
    // A null receiver gives null. Paragraphs are joined by blank lines, and null text keeps its
    // separators, so A, null, B gives "A\n\n\n\nB". Missing links reach a_2.g as an empty list.
    return this?.let { info ->
        CorpInfoUiModel(
            info.header()?.text().orEmpty(),
            info.paragraphs()?.joinToString("\n\n") { it.linkText() }.orEmpty(),
            a_2.g(
                info.links()?.map { link ->
                    CorpInfoUiModel.Link(
                        link.label()?.text().orEmpty(),
                        link.url(),
                    )
                }.orEmpty()
            ),
        )
    }
}
