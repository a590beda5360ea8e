@file:JvmName("KotlinEpoxyHolderKt")

package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Searches the bound itemView. Reading it before bindView throws, because itemView is lateinit.
 */
private fun findView(holder: KotlinEpoxyHolder, id: Int): View? = holder.itemView.findViewById(id)

/**
 * findViewById also matches the root itself, so the fallback applies only when no view in the tree
 * has the id. This result is never null.
 */
private fun findViewOrItemView(holder: KotlinEpoxyHolder, id: Int): View? =
    holder.itemView.findViewById(id) ?: holder.itemView

/**
 * This throws on first access of the property, not when the holder is created, because callers
 * wrap it in Lazy.
 */
private fun requiredView(
    find: KotlinEpoxyHolder.(id: Int) -> View?,
    id: Int,
    holder: KotlinEpoxyHolder,
    property: KProperty<*>
) = find(holder, id)
    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")

private fun optionalView(
    find: KotlinEpoxyHolder.(id: Int) -> View?,
    id: Int,
    holder: KotlinEpoxyHolder,
    property: KProperty<*>
) = find(holder, id)

/**
 * Missing ids are dropped, so the list can be shorter than ids and its indices need not line up
 * with them.
 */
private fun optionalViews(
    ids: IntArray,
    find: KotlinEpoxyHolder.(id: Int) -> View?,
    holder: KotlinEpoxyHolder,
    property: KProperty<*>
) = ids.mapNotNull { find(holder, it) }

/**
 * Keeps the order of ids. The first missing id throws, naming both the id and the property.
 */
private fun requiredViews(
    ids: IntArray,
    find: KotlinEpoxyHolder.(id: Int) -> View?,
    holder: KotlinEpoxyHolder,
    property: KProperty<*>
) = ids.map {
    find(holder, it) ?: throw IllegalStateException("View ID $it for '${property.name}' not found.")
}

/**
 * Creates a read-only, lazily-initialized property that returns an optional view represented by this [KotlinEpoxyHolder].
 * If the view represented by the provided `[id]` is not present in the holder's view hierarchy, this property will
 * return `null`.
 *
 * Example usage:
 * ```
 * class Holder : KotlinEpoxyHolder {
 *      val title: TextView by bindOptionalView(R.id.title)
 *      val subtitle: TextView? by bindOptionalView(R.id.subtitle)
 * }
 * ```
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindOptionalView(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    // The cast to V is unchecked, so a view of another type is not detected here.
    val find: KotlinEpoxyHolder.(id: Int) -> View? = { viewId -> findView(this, viewId) }
    // The lookup runs once on first read. Later reads reuse the stored result, including a stored
    // null.
    return Lazy { holder: KotlinEpoxyHolder, property -> optionalView(find, id, holder, property) as V }
}

/**
 * Creates a read-only, lazily-initialized property that returns a list of optional views represented by this
 * [KotlinEpoxyHolder]. If a view represented by the provided `[id]` is not present in the holder's view hierarchy,
 * that view will be omitted from the resulting list.
 *
 * Example usage:
 * ```
 * class Holder : KotlinEpoxyHolder {
 *      // For a layout called "holder.xml" with the following `id`s: `@id/title_1`, `@id/title_2`, `@id/title_3`:
 *      val titles by bindOptionalViews<TextView>(R.id.title_1, R.id.title_2, R.id.title_3)
 *      // If `@id/title_2` is not found, `titles` will be a list of size 2, holding the views of `R.id.title_1` and `R.id.title_3`
 * }
 * ```
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindOptionalViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
    val find: KotlinEpoxyHolder.(id: Int) -> View? = { viewId -> findView(this, viewId) }
    // The cast to List<V> is unchecked, so element types are not verified.
    return Lazy { holder: KotlinEpoxyHolder, property -> optionalViews(ids, find, holder, property) as List<V> }
}

/**
 * Creates a read-only, lazily-initialized property that returns a required view represented by this [KotlinEpoxyHolder].
 * If the view represented by the provided `[id]` is not present in the holder's view hierarchy, and [orItemView] is [false],
 * then this function will throw an [IllegalStateException]. Otherwise, if [orItemView] is [true], this will grab the
 * holder's item view.
 *
 * @param orItemView An optional parameter of type [Boolean] that will be used to grab the root of the holder if the
 * given view is not found.
 *
 * Example usage:
 * ```
 * class Holder : KotlinEpoxyHolder {
 *      val title: TextView by bindRequiredView(R.id.title)
 *      val subtitle: TextView by bindRequiredView(R.id.subtitle)
 * }
 * ```
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindRequiredView(
    id: Int,
    orItemView: Boolean = false
): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    // With orItemView the finder never returns null, so the item view is returned instead of an
    // exception being thrown.
    if (orItemView) {
        val find: KotlinEpoxyHolder.(id: Int) -> View? = { viewId -> findViewOrItemView(this, viewId) }
        return Lazy { holder: KotlinEpoxyHolder, property -> requiredView(find, id, holder, property) as V }
    }
    val find: KotlinEpoxyHolder.(id: Int) -> View? = { viewId -> findView(this, viewId) }
    return Lazy { holder: KotlinEpoxyHolder, property -> requiredView(find, id, holder, property) as V }
}

/**
 * Creates a read-only, lazily-initialized property that returns a list of required views represented by this
 * [KotlinEpoxyHolder]. If a view represented by the provided `[id]` is not present in the holder's view hierarchy,
 * accessing the property will throw an [IllegalStateException].
 *
 * Example usage:
 * ```
 * class Holder : KotlinEpoxyHolder {
 *      // For a layout called "holder.xml" with the following `id`s: `@id/title_1`, `@id/title_2`, `@id/title_3`:
 *      val titles by bindRequiredViews<TextView>(R.id.title_1, R.id.title_2, R.id.title_3)
 *      // If `@id/title_2` is not found, accessing `titles` will throw an IllegalStateException
 * }
 * ```
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindRequiredViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
    val find: KotlinEpoxyHolder.(id: Int) -> View? = { viewId -> findView(this, viewId) }
    return Lazy { holder: KotlinEpoxyHolder, property -> requiredViews(ids, find, holder, property) as List<V> }
}
