package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.ModelCollector

/**
 * Creates a new instance of a [ImageUrlModel_] and yields it to your [block] where you are able to customize your
 * model via a generated builder.
 *
 * @param block will be yielded a newly instantiated model from Epoxy, and you can operate on it to configure it.
 */
fun ModelCollector.imageUrl(block: ImageUrlModelBuilder.() -> Unit) {
    // The block runs inside apply before add, so the collector always receives a fully configured
    // model. If the block throws, nothing is added.
    add(ImageUrlModel_().apply { block() })
}

/**
 * Creates a new instance of a [SpacerModel_] and yields it to your [block] where you are able to customize your
 * model via a generated builder.
 *
 * @param block will be yielded a newly instantiated model from Epoxy, and you can operate on it to configure it.
 */
fun ModelCollector.spacer(block: SpacerModelBuilder.() -> Unit) {
    // This uses the same ordering as imageUrl: configuration finishes before the model is added.
    add(SpacerModel_().apply { block() })
}

/**
 * Creates a new instance of a [TextModel_] and yields it to your [block] where you are able to customize your
 * model via a generated builder.
 *
 * @param block will be yielded a newly instantiated model from Epoxy, and you can operate on it to configure it.
 */
fun ModelCollector.text(block: TextModelBuilder.() -> Unit) {
    add(TextModel_().apply { block() })
}
