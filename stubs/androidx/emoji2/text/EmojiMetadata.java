// Stand-in for androidx.emoji2.text.EmojiMetadata: one emoji's metadata table and its glyph state.
package androidx.emoji2.text;

import compat.FlatTable;

public class EmojiMetadata {
    public final FlatTable table;
    // Glyph state: 0 unchecked, 1 the font lacks the glyph, 2 it has it.
    public int mHasGlyph;

    public EmojiMetadata(FlatTable table) {
        this.table = table;
    }

    public FlatTable getMetadataItem() {
        return table;
    }
}
