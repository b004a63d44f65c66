// Stand-in for the AIHelp customer-support SDK (not served by the registry).
package net.aihelp.config;

public class UserConfig {
    public final String userId;
    public final String userName;

    private UserConfig(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public static class Builder {
        private String userId;
        private String userName;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(userId, userName);
        }
    }
}
