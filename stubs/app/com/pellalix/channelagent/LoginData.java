// Stand-in for the game that embeds this SDK (a host, not rebuilt): the login the agent hands to
// the game.
package com.pellalix.channelagent;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginData {
    public String accountId;
    public String token;
    public final Map<String, String> customMap = new LinkedHashMap<>();

    public void SetAccountId(String id) {
        accountId = id;
    }

    public void SetToken(String value) {
        token = value;
    }

    public void AddCustomMap(String key, String value) {
        customMap.put(key, value);
    }

    @Override
    public String toString() {
        return "account=" + accountId + " token=" + token + " " + customMap;
    }
}
