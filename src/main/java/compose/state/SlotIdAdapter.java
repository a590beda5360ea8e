/*
 * Implements SlotAdapter over an H1_2. Both lookups first resolve the key with z().g(key).
 * getIndex then passes that result to the delegate's D, and getAnchor passes it to z().h0.
 */
package compose.state;

import androidx.compose.runtime.H1_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.g0_2;

public final class SlotIdAdapter extends SlotAdapter {
    private final H1_2 delegate;

    public SlotIdAdapter(H1_2 delegate) {
        this.delegate = delegate;
    }

    @Override // compose.state.SlotAdapter
    public int getIndex(b_2 key) {
        H1_2 reader = this.delegate;
        return reader.D(reader.z().g(key));
    }

    @Override // compose.state.SlotAdapter
    public g0_2 getAnchor(b_2 key) {
        return this.delegate.z().h0(this.delegate.z().g(key));
    }
}
