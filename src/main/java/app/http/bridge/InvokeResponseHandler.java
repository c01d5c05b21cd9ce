package app.http.bridge;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

/**
 * Kind 0 handles a StrResponse, and any other kind handles a Throwable. Both resolve the invoke
 * with the same three keys.
 */
public final class InvokeResponseHandler extends v1.g implements u1.l_2 {
    public final int kind;
    public final Invoke invoke;

    public InvokeResponseHandler(Invoke invoke, int i) {
        super(1);
        this.kind = i;
        this.invoke = invoke;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                StrResponse strResponse = (StrResponse) obj;
                v1.f_2.e("response", strResponse);
                JSObject jSObject = new JSObject();
                String str = strResponse.content;
                // Null fields become empty strings, so the JS side always receives strings for all
                // three keys.
                if (str == null) {
                    str = "";
                }
                jSObject.put("content", str);
                String str2 = strResponse.cookie;
                if (str2 == null) {
                    str2 = "";
                }
                jSObject.put("cookie", str2);
                String str3 = strResponse.url;
                if (str3 == null) {
                    str3 = "";
                }
                jSObject.put("url", str3);
                this.invoke.d(jSObject);
                return k1.e_2.c;
            default:
                // An error still resolves rather than rejects, giving the same shape as an empty
                // response. The throwable itself is not passed on.
                Throwable th = (Throwable) obj;
                v1.f_2.e("error", th);
                JSObject jSObject2 = new JSObject();
                jSObject2.put("content", "");
                jSObject2.put("cookie", "");
                jSObject2.put("url", "");
                this.invoke.d(jSObject2);
                return k1.e_2.c;
        }
    }
}
