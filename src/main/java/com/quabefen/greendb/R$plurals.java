/*
 * Holds one plurals resource ID; the text is fetched for a given count with
 * Resources.getQuantityString.
 */
package com.quabefen.greendb;

public final class R$plurals {

        public static int mtrl_badge_content_description = 0x7f110002;
    }
