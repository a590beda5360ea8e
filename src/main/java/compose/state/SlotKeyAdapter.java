/*
 * Implements SlotAdapter over a K1_2. Both methods resolve the key with the delegate's C(key).
 * getIndex then hands the result to g0, and getAnchor hands it to e1.
 */
package compose.state;

import androidx.compose.runtime.K1_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.g0_2;

public final class SlotKeyAdapter extends SlotAdapter {
    private final K1_2 delegate;

    public SlotKeyAdapter(K1_2 delegate) {
        this.delegate = delegate;
    }

    @Override // compose.state.SlotAdapter
    public int getIndex(b_2 key) {
        K1_2 writer = this.delegate;
        return writer.g0(writer.C(key));
    }

    @Override // compose.state.SlotAdapter
    public g0_2 getAnchor(b_2 key) {
        K1_2 writer = this.delegate;
        return writer.e1(writer.C(key));
    }
}
