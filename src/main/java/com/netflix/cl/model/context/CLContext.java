package com.netflix.cl.model.context;

import com.netflix.cl.model.Data;

/**
 * A context that the logger adds to every batch of events it sends, until it is removed.
 */
public abstract class CLContext extends Data {
}
