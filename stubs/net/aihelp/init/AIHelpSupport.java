// Stand-in for the AIHelp customer-support SDK (not served by the registry). There is no support server: init reports
// itself initialized, and the user info and showing a conversation do nothing, since no support
// desk can answer.
package net.aihelp.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;

public final class AIHelpSupport {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static OnAIHelpInitializedCallback initializedCallback;

    private AIHelpSupport() {
    }

    public static void init(Context context, String appKey, String domain, String appId) {
        main.post(() -> {
            initialized = true;
            if (initializedCallback != null) {
                initializedCallback.onAIHelpInitialized();
            }
        });
    }

    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        initializedCallback = callback;
        if (initialized && callback != null) {
            main.post(callback::onAIHelpInitialized);
        }
    }

    public static void showConversation(ConversationConfig config) {
    }

    public static void updateUserInfo(UserConfig config) {
    }
}
