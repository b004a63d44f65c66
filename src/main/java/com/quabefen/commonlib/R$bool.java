/*
 * Holds int identifiers of boolean resources, whose values share the upper half 0x7f05.
 */
package com.quabefen.commonlib;

public final class R$bool
{
    public static int abc_action_bar_embed_tabs = 0X7f050000;
    public static int abc_config_actionMenuItemAllCaps = 0X7f050001;
    public static int mtrl_btn_textappearance_all_caps = 0X7f050005;
}
