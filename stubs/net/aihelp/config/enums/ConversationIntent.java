// Stand-in for the AIHelp customer-support SDK (not served by the registry).
package net.aihelp.config.enums;

public enum ConversationIntent {
    BOT_SUPPORT, HUMAN_SUPPORT
}
