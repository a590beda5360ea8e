/*
 * Turns a markdown string into a Compose AnnotatedString by parsing it with the GitHub-flavoured
 * parser from org.intellij.markdown and walking the resulting tree depth first in appendNode.
 * Every node appends into one shared AnnotatedString.Builder, and container nodes wrap their
 * children in SpanStyles taken from MarkdownMetric or in a link annotation. Link taps reach the
 * caller only through onLinkClick, which each link's interaction listener captures. Any exception
 * thrown while parsing or walking the tree is caught at the top and passed to onParseError, which
 * chooses between rethrowing a summary and returning the unformatted text.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import e6.d_2

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Public entry point that delegates directly, so the string is parsed again on every call.
 */
@Composable
fun parseAsMarkdown(
    markdown: String,
    metric: MarkdownMetric,
    onLinkClick: (String) -> Unit,
    onParseError: (Exception) -> Boolean,
): AnnotatedString {
    return markdownToAnnotatedString(markdown, metric, onLinkClick, onParseError)
}

private fun markdownToAnnotatedString(
    markdown: String,
    metric: MarkdownMetric,
    onLinkClick: (String) -> Unit,
    onParseError: (Exception) -> Boolean,
): AnnotatedString {
    try {
        // The GFM flavour is what makes the parser emit the GFMElementTypes nodes that appendNode
        // matches on.
        val flavour = GFMFlavourDescriptor()
        val parsedTree = MarkdownParser(flavour).buildMarkdownTreeFromString(markdown)

        // Starts from the root with a fresh builder at depth 0. appendNode returns the same
        // builder it was given, so the final call reads all appended text and styles.
        return appendNode(AnnotatedString.Builder(), markdown, metric, parsedTree, 0, onLinkClick).toAnnotatedString()
    } catch (e: Exception) {
        // Returning true rethrows a summary that holds only bracket, parenthesis, asterisk and
        // underscore counts plus the length, never the text itself. For "[a](b)" the message ends
        // "1 1 1 1 0 0 6". Returning false shows the markdown as plain text.
        return if (onParseError(e)) {
            val num1 = markdown.count { it == '[' }
            val num2 = markdown.count { it == ']' }
            val num3 = markdown.count { it == '(' }
            val num4 = markdown.count { it == ')' }
            val num5 = markdown.count { it == '*' }
            val num6 = markdown.count { it == '_' }
            throw Exception("Failed to parse markdown: $num1 $num2 $num3 $num4 $num5 $num6 ${markdown.length}", e)
        } else {
            AnnotatedString(text = markdown)
        }
    }
}

/**
 * Recursive worker that appends one node and, where needed, its children. Exceptions are not
 * caught here, so a failure anywhere in the tree aborts the whole conversion and goes to the catch
 * in markdownToAnnotatedString.
 */
private fun appendNode(
    builder: AnnotatedString.Builder,
    markdown: String,
    metric: MarkdownMetric,
    node: ASTNode,
    depth: Int,
    onLinkClick: (String) -> Unit,
): AnnotatedString.Builder {
    when (node.type) {
        MarkdownElementTypes.b, MarkdownElementTypes.k ->
            node.children.forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }

        // subList(1, size) needs at least one child. A node without children throws, which routes
        // the whole string to onParseError.
        MarkdownElementTypes.x, MarkdownElementTypes.z ->  // Headings; the first child is skipped
            builder.withStyle(
                metric.heading1Style().let { SpanStyle(fontFamily = it.fontFamily, fontWeight = it.fontWeight, fontSize = it.fontSize) },
            ) {
                node.children.subList(1, node.children.size).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }

        MarkdownElementTypes.y, MarkdownElementTypes.A ->
            builder.withStyle(
                metric.heading2Style().let { SpanStyle(fontFamily = it.fontFamily, fontWeight = it.fontWeight, fontSize = it.fontSize) },
            ) {
                node.children.subList(1, node.children.size).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }

        MarkdownElementTypes.B ->
            builder.withStyle(
                metric.heading3Style().let { SpanStyle(fontFamily = it.fontFamily, fontWeight = it.fontWeight, fontSize = it.fontSize) },
            ) {
                node.children.subList(1, node.children.size).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }

        MarkdownElementTypes.C ->
            builder.withStyle(
                metric.heading4Style().let { SpanStyle(fontFamily = it.fontFamily, fontWeight = it.fontWeight, fontSize = it.fontSize) },
            ) {
                node.children.subList(1, node.children.size).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }

        MarkdownElementTypes.D ->
            builder.withStyle(
                metric.heading5Style().let { SpanStyle(fontFamily = it.fontFamily, fontWeight = it.fontWeight, fontSize = it.fontSize) },
            ) {
                node.children.subList(1, node.children.size).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }

        MarkdownElementTypes.E ->
            builder.withStyle(
                metric.heading6Style().let { SpanStyle(fontFamily = it.fontFamily, fontWeight = it.fontWeight, fontSize = it.fontSize) },
            ) {
                node.children.subList(1, node.children.size).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }

        // Children of type N are skipped, and all other children are rendered in order.
        MarkdownTokenTypes.t ->
            node.children
                .filter { it.type != MarkdownTokenTypes.N }
                .forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }

        // Only fontFamily, fontWeight and fontSize are copied from baseStyle. When baseStyle is
        // null, a weight-only style is used instead. drop(2).dropLast(2) removes two children at
        // each end before rendering the rest.
        MarkdownElementTypes.m -> {  // Bold
            builder.withStyle(
                metric.baseStyle()?.let {
                    val requireNotNull = requireNotNull(metric.baseStyle())
                    SpanStyle(fontFamily = requireNotNull.fontFamily, fontWeight = requireNotNull.fontWeight, fontSize = requireNotNull.fontSize)
                } ?: SpanStyle(fontWeight = FontWeight.b.b()),
            ) { node.children.drop(2).dropLast(2).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) } }
        }

        // One child is removed from each end, compared with two for the bold and strikethrough
        // branches.
        MarkdownElementTypes.l -> {  // Italic
            builder.withStyle(style = SpanStyle(fontStyle = FontStyle.c(FontStyle.b.a()))) {
                node.children.drop(1).dropLast(1).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }
        }

        MarkdownElementTypes.s -> {  // Inline Link
            // If either the last child of type p or the first child of type r is missing, nothing
            // is appended for this node.
            val lab = node.children.lastOrNull { it.type == MarkdownElementTypes.p } ?: return builder
            val destinationNode = node.children.firstOrNull { it.type == MarkdownElementTypes.r } ?: return builder

            // Cut off the first and last children of the node.
            val destinationNode1 = if (destinationNode.type == MarkdownElementTypes.r && destinationNode.children.size >= 2) {
                d_2(MarkdownElementTypes.r, destinationNode.children.subList(1, destinationNode.children.size - 1))
            } else {
                destinationNode
            }
            // The URL comes from the node found as lab, while the visible, link-styled text comes
            // from destinationNode1. If lab has no children, nothing is appended.
            if (lab.children.isNotEmpty()) {
                val destinationUrl = e6.c_2.a(lab, markdown).toString()
                val link = LinkAnnotation.Url(
                    destinationUrl,
                    linkInteractionListener = { onLinkClick(destinationUrl) },
                )
                builder.pushLink(link)
                builder.withStyle(metric.linkStyle()) {
                    appendNode(builder, markdown, metric, destinationNode1, depth + 1, onLinkClick)
                }
                // Closes the annotation opened by pushLink. Without this pop, every later append
                // would also belong to the link.
                builder.pop()
                return builder
            } else {
                return builder
            }
        }

        MarkdownElementTypes.c -> {  // Unordered list: one bullet line per item
            // Only children of type e become bullet lines, and other children of the list node are
            // dropped. Inside each item, children of type A are skipped.
            node.children.filter { it.type == MarkdownElementTypes.e }.forEach { marker ->
                builder.append("•\t\t")
                marker.children
                    .filter { it.type != MarkdownTokenTypes.A }
                    .forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
                builder.append("\n")
            }
        }

        GFMElementTypes.b -> {  // Strikethrough
            builder.withStyle(style = SpanStyle(textDecoration = TextDecoration.b.b())) {
                node.children.drop(2).dropLast(2).forEach { appendNode(builder, markdown, metric, it, depth + 1, onLinkClick) }
            }
        }

        else -> {
            // Fallback for every unmatched type, including unmatched containers, which are
            // appended as one flat string with no styling.
            val txt = e6.c_2.a(node, markdown).toString()
            // Remove the backslash in front of escaped punctuation
            val regex = Regex("\\\\([!\"#\$%&'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~])")
            val sanitized = txt.replace(regex) { it.groups[1]?.value ?: "" }
            builder.append(sanitized)
        }
    }
    return builder
}
