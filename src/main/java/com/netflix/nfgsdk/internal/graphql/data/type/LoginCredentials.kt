package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input object for login credentials.
 */
public data class LoginCredentials(
  public val userLoginId: String,
  public val password: String,
  public val countryCode: Optional<String>,
)
