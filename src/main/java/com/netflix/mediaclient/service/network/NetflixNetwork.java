/*
 * Keeps one static, process-wide registry of network interceptors, each paired with an optional
 * list of Request classes, and passes request lifecycle events on to them. The instance hooks
 * inherited from AbstractNetflixNetwork forward to the static notify methods, so every
 * NetflixNetwork instance shares the same registry. Each notify method walks the registry in
 * registration order and calls an interceptor only when its filter matches the request's runtime
 * class.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetflixNetwork extends AbstractNetflixNetwork {
    /**
     * CopyOnWriteArrayList lets interceptors be added or removed while a notify loop is running.
     * Each loop works on a snapshot, so an interceptor added during dispatch is called only on
     * later events.
     */
    private static final List<InterceptorFilter> sInterceptorFilters = new CopyOnWriteArrayList<>();

    /**
     * Adds an interceptor for all network requests.
     *
     * @param interceptor network interceptor
     */
    public static void addNetworkInterceptor(NetworkInterceptor interceptor) {
        // An empty filter list makes the interceptor match every request.
        addNetworkInterceptor(interceptor, Collections.emptyList());
    }

    /**
     * Adds an interceptor for network requests with supported {@code filters} types. If {@code filters}
     * is null or empty, the interceptor receives all requests.
     *
     * @param interceptor network interceptor
     * @param filters the list of supported Request sub classes
     */
    public static void addNetworkInterceptor(NetworkInterceptor interceptor, List<Class> filters) {
        // The list allows duplicates, so adding the same interceptor twice makes it receive each
        // event twice.
        sInterceptorFilters.add(new InterceptorFilter(interceptor, filters));
    }

    /**
     * Creates new instance of {@code NetflixNetwork}.
     *
     * @param context
     * @param httpStack
     */
    public NetflixNetwork(Context context, BaseHttpStack httpStack) {
        super(context, httpStack);
    }

    /**
     * Matching interceptors edit the shared headers map in place, so each later interceptor sees
     * the changes made by earlier ones.
     */
    public static void notifyInjectHeaders(Context context, Request<?> request, Map<String, String> headers) {
        for (InterceptorFilter interceptorFilter : sInterceptorFilters) {
            if (interceptorFilter.matchesRequest(request)) {
                interceptorFilter.interceptor.onInjectHeaders(request, headers);
            }
        }
    }

    public static void notifyNetworkError(Request<?> request, VolleyError volleyError) {
        for (InterceptorFilter interceptorFilter : sInterceptorFilters) {
            if (interceptorFilter.matchesRequest(request)) {
                interceptorFilter.interceptor.onDeliverNetworkError(request, volleyError);
            }
        }
    }

    public static void notifyNetworkResponse(Request<?> request, NetworkResponse networkResponse) {
        for (InterceptorFilter interceptorFilter : sInterceptorFilters) {
            if (interceptorFilter.matchesRequest(request)) {
                interceptorFilter.interceptor.onDeliverNetworkResponse(request, networkResponse);
            }
        }
    }

    public static void notifyPerformRequest(Request<?> request) {
        for (InterceptorFilter interceptorFilter : sInterceptorFilters) {
            if (interceptorFilter.matchesRequest(request)) {
                interceptorFilter.interceptor.onPerformRequest(request);
            }
        }
    }

    /**
     * Removes network interceptor.
     *
     * @param interceptor network interceptor
     */
    public static void removeNetworkInterceptor(NetworkInterceptor interceptor) {
        // Removing inside the loop works because the iterator walks a snapshot. The identity
        // comparison removes every entry registered with this exact object, whatever its filters.
        for (InterceptorFilter interceptorFilter : sInterceptorFilters) {
            if (interceptorFilter.interceptor == interceptor) {
                sInterceptorFilters.remove(interceptorFilter);
            }
        }
    }

    /**
     * @see AbstractNetflixNetwork#onDeliverNetworkError(Request, VolleyError)
     */
    @Override
    public void onDeliverNetworkError(Request<?> request, VolleyError volleyError) {
        notifyNetworkError(request, volleyError);
    }

    /**
     * @see AbstractNetflixNetwork#onDeliverNetworkResponse(Request, NetworkResponse)
     */
    @Override
    public void onDeliverNetworkResponse(Request<?> request, NetworkResponse networkResponse) {
        notifyNetworkResponse(request, networkResponse);
    }

    /**
     * @see AbstractNetflixNetwork#onInjectHeaders(Request, Map)
     */
    @Override
    public void onInjectHeaders(Request<?> request, Map<String, String> headers) {
        // Uses the context held by the base class, because the static method takes it as a
        // parameter.
        notifyInjectHeaders(mContext, request, headers);
    }

    /**
     * @see AbstractNetflixNetwork#onPerformRequest(Request)
     */
    @Override
    public void onPerformRequest(Request<?> request) {
        notifyPerformRequest(request);
    }

    static class InterceptorFilter {
        private final List<Class> mFilters;
        final NetworkInterceptor interceptor;

        public InterceptorFilter(NetworkInterceptor interceptor, List<Class> filters) {
            this.interceptor = interceptor;
            this.mFilters = filters;
        }

        /**
         * Called once per interceptor for each event, so a request with no matching interceptor
         * passes through without any effect.
         */
        public boolean matchesRequest(Request<?> request) {
            if (mFilters == null || mFilters.isEmpty()) {
                return true;
            }
            for (Class filterClass : mFilters) {
                // isInstance also accepts subclasses. For example, a filter holding Request.class
                // matches every request, while a filter holding subclass A matches A and its
                // subclasses only.
                if (filterClass.isInstance(request)) {
                    return true;
                }
            }
            return false;
        }
    }
}
