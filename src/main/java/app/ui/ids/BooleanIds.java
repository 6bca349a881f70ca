/*
 * Holds named int constants whose values rise with the names; collect_credit_card_zip is set in
 * the static block, so it is not a compile-time constant.
 */
package app.ui.ids;

public final class BooleanIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int collect_credit_card_zip;
    public static final int mtrl_btn_textappearance_all_caps = 2131034116;

    static {
        collect_credit_card_zip = 2131034115;
    }
}
