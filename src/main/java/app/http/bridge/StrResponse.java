/*
 * Immutable value for a successful string response holding content, cookie and url, with error
 * always null. Equality and hashing cover all four fields.
 */
package app.http.bridge;

import java.util.Objects;

public final class StrResponse {
    public final String content;
    public final String cookie;
    public final String error;
    public final String url;

    /**
     * Bit 8 of mask forces cookie to null whatever was passed; other bits are ignored. error is
     * always null.
     */
    public StrResponse(int mask, String content, String cookie, String url) {
        if ((mask & 8) != 0) {
            cookie = null;
        }
        this.error = null;
        this.content = content;
        this.cookie = cookie;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrResponse)) {
            return false;
        }
        StrResponse strResponse = (StrResponse) obj;
        return Objects.equals(this.error, strResponse.error) && Objects.equals(this.content, strResponse.content) && Objects.equals(this.cookie, strResponse.cookie) && Objects.equals(this.url, strResponse.url);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with Boolean.hashCode(true), which is 1231, for the success flag, then
        // folds in each field with a factor of 31. With every field null the result is 1231 * 31^4
        // = 1136854351.
        int hashCode = Boolean.hashCode(true) * 31;
        hashCode = (hashCode + Objects.hashCode(this.error)) * 31;
        hashCode = (hashCode + Objects.hashCode(this.content)) * 31;
        hashCode = (hashCode + Objects.hashCode(this.cookie)) * 31;
        return hashCode + Objects.hashCode(this.url);
    }

    @Override
    public final String toString() {
        // success=true is written as fixed text; there is no field behind it.
        return "StrResponse(success=true, error=" + this.error + ", content=" + this.content + ", cookie=" + this.cookie + ", url=" + this.url + ")";
    }
}
