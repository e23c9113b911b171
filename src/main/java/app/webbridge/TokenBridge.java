package app.webbridge;

import android.webkit.JavascriptInterface;

/**
 * Exposes the session token to page script through the JavaScript interface.
 */
public class TokenBridge {

    /**
     * Set on the first call and never reset, so the token is returned at most once per bridge.
     */
    public boolean tokenRequested = false;

    public TokenHasher session;

    public TokenBridge(TokenHasher session) {
        this.session = session;
    }

    // The token is handed out only on the first call; later calls get an empty string.
    @JavascriptInterface
    public String getTokenForMessaging() {
        // Every call after the first returns an empty string instead of the token.
        if (tokenRequested) {
            return "";
        }
        tokenRequested = true;
        return session.token;
    }
}
