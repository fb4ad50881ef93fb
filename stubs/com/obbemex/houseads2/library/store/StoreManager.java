// Stand-in for the maker's store library (not served here): only the names of the app's
// versions and stores.
package com.obbemex.houseads2.library.store;

public class StoreManager {
    public enum VERSION { LITE, PRO }

    public enum STORE { PLAY }
}
