// Stand-in for androidx.emoji2.text.EmojiSpan: marks the characters of one emoji in a text.
package androidx.emoji2.text;

public class EmojiSpan {
}
