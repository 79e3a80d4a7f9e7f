/* Stand-in for OkGo 2's cache modes (see com.lzy.okgo.OkGo): the three this app uses. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Plain HTTP behaviour: nothing is kept by OkGo. */
    DEFAULT,
    /** Never read or write the cache. */
    NO_CACHE,
    /** Hand the cached body to onCacheSuccess first, then request and cache the new body. */
    FIRST_CACHE_THEN_REQUEST
}
