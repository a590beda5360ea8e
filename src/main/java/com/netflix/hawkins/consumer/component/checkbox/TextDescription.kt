package com.netflix.hawkins.consumer.component.checkbox

import collections.LinkList
import com.netflix.hawkins.consumer.component.link.LinkType
import com.netflix.hawkins.consumer.component.text.TextContent

/** A sub text of the checkbox */
sealed class TextDescription {
  /**
   * Reports only the simple class name; each subclass overrides this to include its fields.
   */
  override fun toString(): String {
    return javaClass.simpleName
  }

  /**
   * Text string description
   *
   * @property text The textual information of the description.
   */
  data class TextString(val text: TextContent) : TextDescription() {
    override fun toString(): String {
      return "TextString(text=$text)"
    }
  }

  /**
   * Rich text link descriptions
   *
   * @property type The type of the links.
   * @property links The links to be displayed in the description.
   */
  data class Links(val type: LinkType, val links: LinkList) : TextDescription() {
    /**
     * Shows the link type and the list so logs show which links are present.
     */
    override fun toString(): String {
      return "Links(type=$type, links=$links)"
    }

    /**
     * @property text The link text.
     * @property onClick Invoked when the link is clicked.
     */
    data class Link(val text: String, val onClick: () -> Unit) {
      /**
       * onClick prints as the function object's default string, not anything about what it does.
       */
      override fun toString(): String {
        return "Link(text=$text, onClick=$onClick)"
      }
    }
  }
}
