/*
 * Converts the AccountFields fragment returned by a signup step into AccountData by delegating to
 * AccountHelper's toAccountData extension; it adds no mapping of its own.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper.toAccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/** The account that a signup step answers, as the user agent keeps it. */
object GuestAccountMapper {
    fun toGuestAccountData(fields: AccountFields): AccountData = fields.toAccountData()
}
