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
        // success is not a field; it is always true, so it takes no part in equality.
        if (!(obj instanceof StrResponse)) {
            return false;
        }
        StrResponse strResponse = (StrResponse) obj;
        return Objects.equals(this.error, strResponse.error) && Objects.equals(this.content, strResponse.content) && Objects.equals(this.cookie, strResponse.cookie) && Objects.equals(this.url, strResponse.url);
    }

    @Override
    public final int hashCode() {
        // Seeding with Boolean.hashCode(true) (1231) keeps the constant success=true from toString
        // in the hash. Null fields contribute 0.
        int hashCode = Boolean.hashCode(true) * 31;
        String str = this.error;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.content;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.cookie;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.url;
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StrResponse(success=true, error=" + this.error + ", content=" + this.content + ", cookie=" + this.cookie + ", url=" + this.url + ")";
    }
}
