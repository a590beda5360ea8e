/*
 * Declares nine interface types, each built once in a companion object from a name alone, with no
 * parent interfaces. The name passed to each builder is the class's own name, so that is the name
 * any code reading the type's name will see.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Interface types that the object types NGPFriendship_SentInvitation, NGPFriendship_ReceivedInvitation,
// NGPPlayerPrivacy_PlayerBlock and Game name in their interface lists, which the tree does not hold
// and whose schema names the code does not give: each is named here as the code names it. Only
// Apollo's normalized cache reads an object type's interfaces, and the SDK uses none.

class FriendshipInvitation {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("FriendshipInvitation").build()
  }
}

class Invitation {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Invitation").build()
  }
}

class IncomingInvitation {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IncomingInvitation").build()
  }
}

class PlayerBlockInterfaceType {
  companion object {
    /**
     * Unlike its neighbours, this companion exposes its type as metric, so callers read
     * PlayerBlockInterfaceType.metric.
     */
    val metric: InterfaceType = InterfaceType.Builder("PlayerBlockInterfaceType").build()
  }
}

/**
 * The four Game interface types and CommonInterfaceType from here down are built alike and differ
 * only in name.
 */
class GameFirstInterfaceType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("GameFirstInterfaceType").build()
  }
}

class CommonInterfaceType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CommonInterfaceType").build()
  }
}

class GameThirdInterfaceType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("GameThirdInterfaceType").build()
  }
}

class GameFourthInterfaceType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("GameFourthInterfaceType").build()
  }
}

class GameFifthInterfaceType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("GameFifthInterfaceType").build()
  }
}
