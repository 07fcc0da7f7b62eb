package com.telnelio.isadanislam.model;

import com.google.gson.Gson;

/**
 * The signed-in user, stored in the preferences as the JSON that toJson returns and read back with
 * Gson (see DataStoreManager.saveUser and getUser).
 */
public class User {

    public String id;
    public String name;
    public String email;
    public String token;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
