/*
 * Base for per-ad-type managers: a subclass looks up a position key's PlatformData and builds its
 * API object, calling instantiate to create the class reflectively and keep one object per key.
 */
package com.elvatix.adunion.core.base;

import com.elvatix.adunion.data.platform.PlatformData;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdManager<T> {

  /**
   * Keyed by position key alone, so once a key has an object it is returned even if another
   * platform is registered for that key later.
   */
  private final Map<String, T> instances = new HashMap<>();

  protected abstract PlatformData getPlatformData(String positionKey);

  public abstract T createApi(String positionKey);

  /** Creates the class by name, once per position key. */
  protected synchronized T instantiate(String positionKey, String className, Class<T> type)
      throws Exception {
    T api = instances.get(positionKey);
    if (api == null) {
      // Needs an accessible no-argument constructor; a load, construction or cast failure throws
      // before put, so nothing is cached and the next call tries again.
      api = type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
      instances.put(positionKey, api);
    }
    return api;
  }
}
