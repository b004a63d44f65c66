/*
 * Holds the int identifier of one plurals resource, 0x7f110002.
 */
package com.quabefen.commonlib;

public final class R$plurals
{
    public static int mtrl_badge_content_description = 0X7f110002;
}
