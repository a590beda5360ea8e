/*
 * Defines a fixed catalog of text styles, each a singleton object nested in an open class that
 * holds a text group, a font family, a numeric weight, a size and a line height. Every entry
 * passes its kebab-case name and a constant 0 up to TokenBase. Callers pick a style by naming the
 * nested object directly, and nothing here builds a lookup or registry of the entries.
 */
package app.typography

/**
 * Open so that each catalog entry below can be an object subclass; group stays private, while
 * family, weight, size and line height are public read-only properties.
 */
open class TypographyStyle(
    name: String,
    private val group: TextGroup,
    val fontFamily: FontFamily,
    val weight: Int,
    val size: Int,
    val lineHeight: Int
) : TokenBase(name, 0) {

    /**
     * Only one family exists, so every style below uses the same constant and differs only in
     * weight, size and line height.
     */
    enum class FontFamily { NETFLIX_SANS }
    /**
     * Display, header, subtitle, subheader and title styles are HEADING; body, caption and legal
     * are BODY; names with a double hyphen are COMPONENT.
     */
    enum class TextGroup { HEADING, BODY, COMPONENT }

    /**
     * Even empty, the companion gives a TypographyStyle.Companion receiver for extension
     * functions.
     */
    companion object

    /**
     * Most heading styles set line height to 1.25 times the size, e.g. 44 to 55 and 40 to 50, and
     * weights use the 100 to 900 numeric scale.
     */
    object DisplayLarge : TypographyStyle("display-large", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 900, 44, 55)
    object DisplayStandard : TypographyStyle("display-standard", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 900, 40, 50)

    object HeaderLarge : TypographyStyle("header-large", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 900, 36, 45)
    object HeaderStandard : TypographyStyle("header-standard", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 700, 32, 40)

    /**
     * This subtitle breaks the heading ratio: 18 to 27 is 1.5 times, like the body styles.
     */
    object SubtitleHeavy : TypographyStyle("subtitle-heavy", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 500, 18, 27)
    object SubheaderLarge : TypographyStyle("subheader-large", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 700, 28, 35)
    object SubheaderStandard : TypographyStyle("subheader-standard", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 400, 24, 30)
    object SubheaderStandardHeavy: TypographyStyle("subheader-standard-heavy", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 500, 24, 30)

    /**
     * Title also uses 1.5 times, 20 to 30.
     */
    object Title : TypographyStyle("title", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 400, 20, 30)
    object TitleHeavy: TypographyStyle("title-heavy", TextGroup.HEADING, FontFamily.NETFLIX_SANS, 500, 20, 30)

    /**
     * Body styles use 1.5 times the size, e.g. 14 to 21, and each Heavy variant keeps size and
     * line height, raising only the weight from 400 to 500.
     */
    object BodySmall: TypographyStyle("body-small", TextGroup.BODY, FontFamily.NETFLIX_SANS, 400, 14, 21)
    object BodySmallHeavy : TypographyStyle("body-small-heavy", TextGroup.BODY, FontFamily.NETFLIX_SANS, 500, 14, 21)

    object BodyStandard : TypographyStyle("body-standard", TextGroup.BODY, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object BodyStandardHeavy: TypographyStyle("body-standard-heavy", TextGroup.BODY, FontFamily.NETFLIX_SANS, 500, 16, 24)

    object Caption : TypographyStyle("caption", TextGroup.BODY, FontFamily.NETFLIX_SANS, 400, 12, 18)
    object CaptionHeavy: TypographyStyle("caption-heavy", TextGroup.BODY, FontFamily.NETFLIX_SANS, 500, 12, 18)

    /**
     * Legal metrics do not divide evenly: 13 to 20 is about 1.54 times.
     */
    object Legal : TypographyStyle("legal", TextGroup.BODY, FontFamily.NETFLIX_SANS, 400, 13, 20)
    object LegalHeavy : TypographyStyle("legal-heavy", TextGroup.BODY, FontFamily.NETFLIX_SANS, 500, 13, 20)

    /**
     * Component names join component and part with a double hyphen and reuse body metrics, here 16
     * over 24.
     */
    object ButtonText : TypographyStyle("button--text", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
    object ButtonTextSmall : TypographyStyle("button--text-small", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    object ChipText : TypographyStyle("chip--text", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
    object ChipTextSmall : TypographyStyle("chip--text-small", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    object InputTextLabel : TypographyStyle("input--text-label", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextFilled : TypographyStyle("input--text-filled", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    /**
     * The filled label drops to caption metrics, 12 over 18, while the unfilled label keeps 16
     * over 24.
     */
    object InputTextLabelFilled : TypographyStyle("input--text-label-filled", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 12, 18)

    /**
     * Pin code text matches header-standard exactly: weight 700, size 32, line height 40.
     */
    object InputPinCodeText : TypographyStyle("input-pin-code--text", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 700, 32, 40)
    object InputPinCodeTextSmall : TypographyStyle("input-pin-code--text-small", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)
    object InputPinCodeTextMessage : TypographyStyle("input-pin-code--text-message", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    object InputTextAreaTextLabel : TypographyStyle("input-text-area--text-label", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextAreaTextFilled : TypographyStyle("input-text-area--text-filled", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextAreaTextLabelFilled : TypographyStyle("input-text-area--text-label-filled", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 12, 18)
    object InputTextAreaTextMessage : TypographyStyle("input-text-area--text-message", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    object CheckboxTextLabel: TypographyStyle("checkbox--text-label", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object CheckboxTextMessage: TypographyStyle("checkbox--text-message", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    object BannerTextHeadline : TypographyStyle("banner--text-headline", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    object SheetTextHeadline : TypographyStyle("sheet--text-headline", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)

    /**
     * Tooltip text reuses body-small metrics, 14 over 21.
     */
    object TooltipText : TypographyStyle("tooltip--text", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 14, 21)
    object TooltipTextHeavy : TypographyStyle("tooltip--text-heavy", TextGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
}
