/*
 * Turns the outcome of a string request into a JS object and hands it to the held Invoke through
 * d. The kind fixed at construction decides how the single argument is read. Kind 0 treats it as a
 * StrResponse and copies its content, cookie and url. Any other kind treats it as a Throwable and
 * sends all three keys as empty strings, so the receiver gets the same three keys either way.
 */
package app.http.bridge;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import runtime.NullChecks;

public final class InvokeResponseHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Only 0 is tested; every other value, negative ones included, takes the error branch.
     */
    public final int kind;
    public final Invoke invoke;

    public InvokeResponseHandler(Invoke invoke, int kind) {
        super(1);
        this.kind = kind;
        this.invoke = invoke;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StrResponse strResponse = (StrResponse) obj;
                NullChecks.checkParameter("response", strResponse);
                JSObject jSObject = new JSObject();
                String content = strResponse.content;
                // A null field becomes an empty string, so each key always holds a string value.
                if (content == null) {
                    content = "";
                }
                jSObject.put("content", content);
                String cookie = strResponse.cookie;
                if (cookie == null) {
                    cookie = "";
                }
                jSObject.put("cookie", cookie);
                String url = strResponse.url;
                if (url == null) {
                    url = "";
                }
                jSObject.put("url", url);
                this.invoke.d(jSObject);
                return Unit.INSTANCE;
            default:
                // The error is checked for null and then not used; none of its details reach the
                // object.
                Throwable th = (Throwable) obj;
                NullChecks.checkParameter("error", th);
                JSObject jSObject2 = new JSObject();
                jSObject2.put("content", "");
                jSObject2.put("cookie", "");
                jSObject2.put("url", "");
                this.invoke.d(jSObject2);
                return Unit.INSTANCE;
        }
    }
}
