// Stand-in for the AIHelp customer-support SDK (not served by the registry).
package net.aihelp.config.enums;

public enum ShowConversationMoment {
    NEVER, ALWAYS, ONLY_IN_ANSWER_PAGE, AFTER_MARKING_UNHELPFUL
}
