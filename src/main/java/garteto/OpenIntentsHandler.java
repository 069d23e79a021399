/*
 * Message handler that tells a web view host which intents can be opened on the device. It parses
 * the "data" JSON string and builds an intent for each entry in its "intents" array. The intent
 * comes either from an intent URL or from separate data, action, type, package and component
 * fields. The package manager is then asked whether an activity resolves that intent. The answers
 * are keyed by each entry's id and sent back as an "openableIntents" message, and bad JSON sends
 * an empty object instead.
 */
package garteto;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenIntentsHandler implements GmsgHandler {
    public static final GmsgHandler INSTANCE = new OpenIntentsHandler();

    @Override
    public final void handle(Object obj, Map map) {
        WebViewHost host = (WebViewHost) obj;
        GmsgHandler<AdWebView> gmsgHandler = HandlerRegistry.defaultHandler;
        PackageManager packageManager = host.getContext().getPackageManager();
        JSONArray intents;
        try {
            // Text that is not JSON, or a missing "intents" array, ends here with an empty reply.
            JSONObject data = new JSONObject((String) map.get("data"));
            intents = data.getJSONArray("intents");
        } catch (JSONException e) {
            ((JsBridge) host).dispatch("openableIntents", new JSONObject());
            return;
        }
        JSONObject result = new JSONObject();
        for (int i = 0; i < intents.length(); i++) {
            try {
                // An entry that is not a JSON object is skipped and gets no answer.
                JSONObject entry = intents.getJSONObject(i);
                // optString gives an empty string for absent keys, so those fields are skipped by
                // the isEmpty checks below.
                String id = entry.optString("id");
                String uri = entry.optString("u");
                String action = entry.optString("i");
                String mimeType = entry.optString("m");
                String packageName = entry.optString("p");
                String component = entry.optString("c");
                String intentUrl = entry.optString("intent_url");
                Intent intent = null;
                // An intent URL that parses takes precedence. The separate fields are used only
                // when the URL is absent or fails to parse.
                if (!TextUtils.isEmpty(intentUrl)) {
                    try {
                        intent = Intent.parseUri(intentUrl, 0);
                    } catch (URISyntaxException e) {
                        String str = "Error parsing the url: ";
                        String valueOf = String.valueOf(intentUrl);
                        new StringBuilder(str.length() + valueOf.length()).append(str).append(valueOf);
                    }
                }
                boolean resolvable = true;
                if (intent == null) {
                    intent = new Intent();
                    if (!TextUtils.isEmpty(uri)) {
                        intent.setData(Uri.parse(uri));
                    }
                    if (!TextUtils.isEmpty(action)) {
                        intent.setAction(action);
                    }
                    if (!TextUtils.isEmpty(mimeType)) {
                        intent.setType(mimeType);
                    }
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName);
                    }
                    if (!TextUtils.isEmpty(component)) {
                        // The component must be "package/class". For example, "a.b/a.b.Main"
                        // splits into package a.b and class a.b.Main, while a string with no slash
                        // is ignored.
                        String[] parts = component.split("/", 2);
                        if (parts.length == 2) {
                            intent.setComponent(new ComponentName(parts[0], parts[1]));
                        }
                    }
                }
                // With MATCH_DEFAULT_ONLY only activities that accept a default implicit
                // launch count.
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    resolvable = false;
                }
                try {
                    // Each id maps to true or false, and a repeated id keeps the last answer.
                    result.put(id, resolvable);
                } catch (JSONException e) {
                }
            } catch (JSONException e) {
            }
        }
        ((JsBridge) host).dispatch("openableIntents", result);
    }
}
