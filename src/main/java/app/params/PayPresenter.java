package app.params;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Session parameters as key/value pairs; {@link #toString()} gives them as "k1=v1,k2=v2".
 */
public class PayPresenter {
    /**
     * Insertion order is kept, so toString lists keys in the order first put.
     */
    public final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    /**
     * An empty key or value is ignored; an existing key is only overwritten when replace is set.
     */
    public void put(String key, String value, boolean replace) {
        // TextUtils.isEmpty covers both null and "", so neither is ever stored through put.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (!replace && map.containsKey(key)) {
            return;
        }
        map.put(key, value);
    }

    public String get(String key) {
        return map.get(key);
    }

    /**
     * Only a missing key gives the default here, since put never stores an empty value.
     */
    public String getOrDefault(String key, String defaultValue) {
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    public PayPresenter copy() {
        PayPresenter params = new PayPresenter();
        // The copy has its own map; later puts on either side leave the other unchanged.
        params.map.putAll(map);
        return params;
    }

    /**
     * Adds the other entries without replacing the ones already held.
     */
    public void addAll(PayPresenter other) {
        if (other == null) {
            return;
        }
        for (Map.Entry<String, String> entry : other.map.entrySet()) {
            put(entry.getKey(), entry.getValue(), false);
        }
    }

    @Override
    public String toString() {
        // Example: put a=1 then b=2 gives "a=1,b=2"; an empty map gives "".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
