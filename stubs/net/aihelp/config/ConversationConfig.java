// Stand-in for the AIHelp customer-support SDK (not served by the registry).
package net.aihelp.config;

import net.aihelp.config.enums.ConversationIntent;

public class ConversationConfig {
    public final ConversationIntent conversationIntent;
    public final boolean alwaysShowHumanSupportButtonInBotPage;

    private ConversationConfig(ConversationIntent intent, boolean alwaysShowHumanSupportButtonInBotPage) {
        this.conversationIntent = intent;
        this.alwaysShowHumanSupportButtonInBotPage = alwaysShowHumanSupportButtonInBotPage;
    }

    public static class Builder {
        private ConversationIntent intent = ConversationIntent.BOT_SUPPORT;
        private boolean alwaysShowHumanSupportButtonInBotPage;

        public Builder setConversationIntent(ConversationIntent intent) {
            this.intent = intent;
            return this;
        }

        public Builder setAlwaysShowHumanSupportButtonInBotPage(boolean always) {
            this.alwaysShowHumanSupportButtonInBotPage = always;
            return this;
        }

        public ConversationConfig build() {
            return new ConversationConfig(intent, alwaysShowHumanSupportButtonInBotPage);
        }
    }
}
