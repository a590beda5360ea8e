/*
 * Holds component design tokens as properties of a singleton object. Each Token property takes the
 * reference of the token declared just before it, so DefaultToken passes down the chain from the
 * first token to the thirtieth. The corner property is not a link in that chain and picks a
 * CornerToken.
 */
package com.netflix.hawkins.design.tokens.component

import com.netflix.hawkins.consumer.tokens.model.Token
import com.netflix.hawkins.consumer.tokens.values.DefaultToken

/** Component tokens; every token value resolves to [DefaultToken]. */
object ComponentTokens {
  /**
   * Root of the chain, so changing this value changes every later Token property.
   */
  val firstToken: Token = DefaultToken

  /**
   * Properties initialize in declaration order, so each link must name a token declared above it.
   */
  val secondToken: Token = firstToken

  val thirdToken: Token = secondToken

  /** Corner shape of the component. */
  val corner: CornerToken = CornerToken.CornerExtraSmallTop

  val fourthToken: Token = thirdToken

  val fifthToken: Token = fourthToken

  val sixthToken: Token = fifthToken

  val seventhToken: Token = sixthToken

  val eighthToken: Token = seventhToken

  val ninthToken: Token = eighthToken

  val tenthToken: Token = ninthToken

  val eleventhToken: Token = tenthToken

  val twelfthToken: Token = eleventhToken

  val thirteenthToken: Token = twelfthToken

  val fourteenthToken: Token = thirteenthToken

  val fifteenthToken: Token = fourteenthToken

  val sixteenthToken: Token = fifteenthToken

  val seventeenthToken: Token = sixteenthToken

  val eighteenthToken: Token = seventeenthToken

  val nineteenthToken: Token = eighteenthToken

  val twentiethToken: Token = nineteenthToken

  val twentyFirstToken: Token = twentiethToken

  val twentySecondToken: Token = twentyFirstToken

  val twentyThirdToken: Token = twentySecondToken

  val twentyFourthToken: Token = twentyThirdToken

  val twentyFifthToken: Token = twentyFourthToken

  val twentySixthToken: Token = twentyFifthToken

  val twentySeventhToken: Token = twentySixthToken

  val twentyEighthToken: Token = twentySeventhToken

  val twentyNinthToken: Token = twentyEighthToken

  /**
   * Last link, holding the same DefaultToken reference as firstToken.
   */
  val thirtiethToken: Token = twentyNinthToken
}
