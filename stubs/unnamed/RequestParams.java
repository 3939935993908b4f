// Stand-in for the async HTTP client library's request parameters: the fields of a form POST.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    /** Sets a form field; a null value leaves the field out. */
    public void put(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /** The fields as an url-encoded form body. */
    FormBody toFormBody() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return body.build();
    }
}
