// Stand-in for the AIHelp customer-support SDK (not served by the registry).
package net.aihelp.ui.listener;

public interface OnAIHelpInitializedCallback {
    void onAIHelpInitialized();
}
