package compat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A table in a flatbuffer: position is where the table starts in buffer, and its first int points
 * back to the vtable that holds each field's offset.
 */
public final class FlatTable {
    public final ByteBuffer buffer;
    public final int position;

    public FlatTable(ByteBuffer buffer, int position) {
        // Flatbuffers are little-endian.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
    }

    /**
     * The offset of a field from the table start, or 0 when the table doesn't have the field.
     * vtableOffset is the field's slot in the vtable (4 for the first field, 6 for the next...).
     */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
