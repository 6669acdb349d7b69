// Stand-in for androidx.emoji2.text.EmojiMetadata: one emoji's metadata table and its glyph state.
package androidx.emoji2.text;

import compat.FlatTable;

public class k_2 {
    public final FlatTable table;
    // Glyph state: 0 unchecked, 1 the font lacks the glyph, 2 it has it.
    public int c;

    public k_2(FlatTable table) {
        this.table = table;
    }

    public FlatTable b() {
        return table;
    }
}
