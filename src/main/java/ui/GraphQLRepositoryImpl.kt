/*
 * Runs GraphQL mutations and queries through the client's request builder, adding profile,
 * request-id, priority and tracing headers before execution. Both paths build the call and add the
 * optional headers. They then pass through addTracingHeaders, which must run before execution so
 * the trace id exists. Finally executeTraced runs the call and reports its result. The optional
 * tracer is shared by all calls; when it is null, every trace step is skipped and no tracing
 * headers are sent.
 */
package ui

import cj.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import gh.Priority
import je.TracerProvider
import kh.Tracer
import r5.a_2
import s5.d_2
import s5.e0_2
import s5.w_2
import se.TraceNode
import yb.TracerRegistry

class GraphQLRepositoryImpl(
    val apolloClient: GraphQLClient
) : GraphQLRepository {
    /**
     * Null when the registry has no instance; a registry instance that is not a TracerProvider
     * makes construction throw.
     */
    val tracer: Tracer? =
        TracerRegistry.instance()?.let {
            (it as TracerProvider).provide()
        }

    suspend fun executeTraced(
        call: a_2<*>,
        traceId: String?,
        execute: suspend () -> d_2<*>
    ): d_2<*> {
        // If execute throws, onResult is skipped and the exception propagates.
        val result = execute()
        tracer?.onResult(call, result, traceId)
        return result
    }

    // Opens a trace for the call (when tracing is available) and sets the priority and tracing headers
    fun addTracingHeaders(call: a_2<*>, priority: Priority): String? {
        val traceId = tracer?.let {
            val node = TraceNode(3)
            node.add("GraphQLQuery")
            node.add(call.g().name())
            node.add("beforeQuery")
            it.store.start(node)?.also { id ->
                it.store.traces[id]?.mark("beforeQuery")
                it.store.traces[id]?.add("query")
            }
        }
        // The priority header goes on every call, traced or not.
        call.a("X-Example-Internal-Volley-Priority", priority.toString())
            .j(t5.d_2.Post)

        // The same trace id fills both the user action header and the top-level uuid header.
        if (traceId != null) {
            call.a("X-Example.tracing.cl.userActionId", traceId)
                .a("X-Example.request.toplevel.uuid", traceId)
        }
        return traceId
    }

    override suspend fun mutate(
        operation: w_2<*>,
        priority: Priority,
        contextId: String?,
        cacheOnly: Boolean,
        uuid: String?
    ): d_2<*> {
        val call = apolloClient.requestBuilder.h(operation)
        // Null and empty values alike leave the header off.
        if (!contextId.isNullOrEmpty()) {
            call.a("X-Example-Internal-Profile-Guid", contextId)
        }
        if (cacheOnly) {
            call.a("X-Example-Internal-Request-User-Tokens", "true")
        }
        if (!uuid.isNullOrEmpty()) {
            call.a("X-Example.request.uuid", uuid)
        }
        // Mutations pass their caller's priority, while queries always use DEFAULT.
        val traceId = addTracingHeaders(call, priority)
        return executeTraced(call, traceId) {
            val opName = call.g().name()
            tracer?.onOperationStart(traceId, opName)
            // onOperationEnd runs only when the call returns normally.
            call.b().also {
                tracer?.onOperationEnd(traceId, opName)
            }
        }
    }

    override suspend fun query(
        operation: e0_2<*>,
        contextId: String?,
        uuid: String?
    ): d_2<*> {
        val call = apolloClient.requestBuilder.i(operation)
        if (!contextId.isNullOrEmpty()) {
            call.a("X-Example-Internal-Profile-Guid", contextId)
        }
        if (!uuid.isNullOrEmpty()) {
            call.a("X-Example.request.uuid", uuid)
        }
        val traceId = addTracingHeaders(call, Priority.DEFAULT)
        return executeTraced(call, traceId) {
            val opName = call.g().name()
            tracer?.onOperationStart(traceId, opName)
            call.b().also {
                tracer?.onOperationEnd(traceId, opName)
            }
        }
    }
}
