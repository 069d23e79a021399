/*
 * Shows the web view's custom close control only when the message's "custom_close" entry equals
 * "1".
 */
package garteto;

import java.util.Map;

public final class CustomCloseGmsgHandler implements GmsgHandler {

    @Override
    public final void handle(Object adWebView, Map map) {
        ((AdWebView) adWebView).setCustomCloseVisible("1".equals(map.get("custom_close")));
    }
}
