package com.netflix.mediaclient.ui

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object AccessibilityUtils {
    enum class RoleDescription (val role: String) {
        BUTTON("Button")
        // List the other primitive roles here as needed...
    }

    @JvmStatic
    fun View.setAccessibilityRoleDescription(roleDescription: RoleDescription) {
        // Setting a delegate replaces any earlier one. This and modifyAccessibilityPhrases
        // override each other on the same view, and the last call wins.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                // Calling super first fills in the default node info before it is changed below.
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.setRoleDescription(roleDescription.role)
            }
        })
    }

    /**
     * Will replace TalkBack's hint and action associated with the view with the passed in phrase.
     * For example, if you need the hint on a clickable button say "Double tap to add movie to play later" you would pass
     * @param hintPhrase = "Add movie to play later"
     * @param activatePhrase = "Add"
     */
    internal fun View.modifyAccessibilityPhrases(hintPhrase: String? = null, activatePhrase: String? = null) {

        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // A null phrase keeps the default click label and hint. Both null still replaces
                // any earlier delegate.
                if (activatePhrase != null) {
                    val customClick: AccessibilityNodeInfoCompat.AccessibilityActionCompat =
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, activatePhrase)
                    info.addAction(customClick)
                }

                if (hintPhrase != null)
                    info.setHintText(hintPhrase)
            }
        })
    }
}
