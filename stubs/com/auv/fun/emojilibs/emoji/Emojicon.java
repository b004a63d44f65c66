// Stand-in for the emoji library com.auv.fun.emojilibs (not served by the registry).
// One emoji, as the text it inserts.
package com.auv.fun.emojilibs.emoji;

public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
