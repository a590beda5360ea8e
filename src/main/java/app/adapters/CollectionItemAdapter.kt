/*
 * Adapter typed on Any that works in neither direction: fromJson throws the error from
 * InputOutputErrors.unsupported, and toJson never returns normally.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.graphql.api.ValidationHelper

public object CollectionItemAdapter : s5.a_2<Any> {
  public override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2): Any {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: Any,
  ) {
    // Runs before the throw, so any exception raised here is what the caller sees.
    ValidationHelper.check(value)
    // Writing this input type always fails.
    throw NullPointerException()
  }
}
